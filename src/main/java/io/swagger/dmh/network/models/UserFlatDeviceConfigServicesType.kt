/*
 * Carries the same two redirect flags as UserFlatDeviceConfigDataServicesType, each false by
 * default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserFlatDeviceConfigServicesType(
    val isPhoneRedirect: Boolean = false,
    val isSipRedirect: Boolean = false
) : Parcelable
