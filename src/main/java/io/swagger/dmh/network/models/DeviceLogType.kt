/*
 * Parcelable log entry whose creation time, description and kind are all optional raw strings.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeviceLogType (

    val createdAt: String? = null,

    val description: String? = null,

    val kind: String? = null

): Parcelable
