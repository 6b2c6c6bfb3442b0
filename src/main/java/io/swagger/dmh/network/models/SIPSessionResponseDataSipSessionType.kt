/*
 * Wraps an optional SIPCredentialType, and SIPSessionResponseDataType in turn wraps this type.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SIPSessionResponseDataSipSessionType(
        val sipCredential:SIPCredentialType? = null
) : Parcelable
