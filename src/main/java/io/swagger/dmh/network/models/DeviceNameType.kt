/*
 * Parcelable record linking a device id and a user id, both defaulting to zero, with an optional
 * name.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeviceNameType (

    val deviceId: Long = 0,

    val name: String? = null,

    val userId: Long = 0

): Parcelable
