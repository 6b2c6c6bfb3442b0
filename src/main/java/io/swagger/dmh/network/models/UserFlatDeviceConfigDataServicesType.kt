/*
 * Holds two redirect flags, both false unless given, as a parcelable value.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserFlatDeviceConfigDataServicesType(
    val isPhoneRedirect: Boolean = false,
    val isSipRedirect: Boolean = false
) : Parcelable
