/*
 * Parcelable settings holder whose isAllowCallRedirect flag is false unless set explicitly.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PatchFlatConfigSettingsSettingsType(
    val isAllowCallRedirect: Boolean = false
) : Parcelable
