/*
 * Pairs optional services and settings objects, each null by default, so either part may be
 * absent.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserFlatDeviceConfigDataType(
    val services: UserFlatDeviceConfigDataServicesType? = null,
    val settings: PatchFlatConfigSettingsSettingsType? = null
) : Parcelable
