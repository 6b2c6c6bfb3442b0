/*
 * Parcelable set record with an optional name and description and an id defaulting to 0.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserSetType(
    val description: String? = null,
    val id: Int = 0,
    val name: String? = null
) : Parcelable
