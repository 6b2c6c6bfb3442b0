/*
 * Parcelable body holding one optional settings object, null by default; the settings type must
 * itself be supported by @Parcelize.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable

import io.swagger.dmh.network.models.PatchFlatConfigSettingsSettingsType

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PatchFlatConfigSettingsType(
    private val settings: PatchFlatConfigSettingsSettingsType? = null
) : Parcelable
