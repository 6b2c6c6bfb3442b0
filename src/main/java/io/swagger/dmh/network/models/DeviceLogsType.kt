package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @param data List of logs
 */

@Parcelize
data class DeviceLogsType (

    val data: List<DeviceLogType> = emptyList()

): Parcelable
