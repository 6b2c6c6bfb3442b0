/*
 * Parcelable device record whose numeric ids and codes default to 0 and whose descriptive strings
 * default to null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * isOnline is nullable but defaults to false, so it is null only when null is passed in.
 */
@Parcelize
data class RawDeviceType(
    val cameraUid: String? = null,
    val description: String? = null,
    val entrance: Int = 0,
    val id: Int = 0,
    val modelId: Int = 0,
    val modelName: String? = null,
    val serialNumber: String? = null,
    val type: Int = 0,
    val vendorId: Int = 0,
    val vendorName: String? = null,
    val isOnline: Boolean? = false
) : Parcelable
