/*
 * Parcelable holder for the optional auth part of a login response.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoginResponseType(
    val auth: LoginResponseAuthType? = null
) : Parcelable
