/*
 * Parcelable result of a door-open attempt; isOpened defaults to false and the nullable strings
 * default to null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OpenDoorStatusType(
    val ipAddress: String? = null,
    val model: String? = null,
    val isOpened: Boolean = false,
    val reason: String? = null
) : Parcelable
