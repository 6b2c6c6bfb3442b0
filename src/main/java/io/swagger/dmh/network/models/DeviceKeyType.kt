/*
 * Parcelable record of a device key: code, optional start and end DateTime, type, flat, owner
 * type, description and per-device statuses, built from DeviceKeyRemote by toDeviceKeyType.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

@Parcelize
data class DeviceKeyType (

    val id: Int,

    val code: String?,

    val startDate: DateTime?,

    val endDate: DateTime?,

    val type: Int,

    val typeName: String?,

    val flatId: Int,

    val ownerType: Int,

    val description: String?,

    val devices: List<DeviceKeyStatusType>

): Parcelable
