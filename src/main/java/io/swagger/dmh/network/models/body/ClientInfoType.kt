/*
 * Mutable Parcelable describing the client device and app build; every field is a nullable var
 * defaulting to null, so callers can fill it in after construction.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ClientInfoType(
    var buildNumber: String? = null,
    var deviceId: String? = null,
    var deviceModel: String? = null,
    var deviceVendorId: String? = null,
    var os: String? = null,
    var osVersion: String? = null
) : Parcelable
