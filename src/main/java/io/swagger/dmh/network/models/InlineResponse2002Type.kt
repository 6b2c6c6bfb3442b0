/*
 * Parcelable wrapper for a device list that is empty by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InlineResponse2002Type(
    val devices: List<RawDeviceType> = listOf(),
): Parcelable
