/*
 * Parcelable pair of redirect flags for phone and SIP, both false unless set.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TrunkRedirectSettingsType(
    private val isPhoneRedirect: Boolean = false,
    private val isSipRedirect: Boolean = false
) : Parcelable
