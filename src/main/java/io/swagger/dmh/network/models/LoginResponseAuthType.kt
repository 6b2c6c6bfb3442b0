/*
 * Parcelable pair of auth token and session id, both nullable with null defaults.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoginResponseAuthType (
    val token: String? = null,
    val sessionId: Int? = null
) : Parcelable
