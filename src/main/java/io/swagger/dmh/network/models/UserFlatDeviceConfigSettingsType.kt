/*
 * Carries a single redirect flag, false unless given, as a parcelable value.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserFlatDeviceConfigSettingsType(
    val isAllowCallRedirect: Boolean = false
) : Parcelable
