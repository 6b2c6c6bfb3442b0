/*
 * Parcelable notification record whose strings default to null and whose id defaults to 0.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserNotificationType(
    val body: String? = null,
    val id: Int = 0,
    val title: String? = null,
    val type: String? = null
) : Parcelable
