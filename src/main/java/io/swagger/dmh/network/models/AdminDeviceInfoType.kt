/*
 * Holds one device record as an immutable Parcelable value that can be passed between Android
 * components. Every field has a default, so unset text fields and trunkAccount are null and unset
 * numbers are 0.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AdminDeviceInfoType(

    val createdAt: String? = null,

    val description: String? = null,

    val entrance: Int = 0,

    val id: Int = 0,

    val ipAddress: String? = null,

    val login: String? = null,

    val macAddress: String? = null,

    val modelId: Int = 0,

    val modelName: String? = null,

    val nameByCompany: String? = null,

    val nameByUser: String? = null,

    val serialNumber: String? = null,

    val type: Int = 0,

    val trunkAccount: DeviceTrunkAccountType? = null
): Parcelable
