/*
 * Parcelable login response wrapper whose data field is nullable and null by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoginDataResponseType (
    val data: LoginResponseType? = null
) : Parcelable
