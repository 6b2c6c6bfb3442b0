/*
 * Top of the SIP session nesting, from sipSession to sipCredential to its strings, where every
 * level may be null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SIPSessionResponseDataType(
        val sipSession:SIPSessionResponseDataSipSessionType? = null
) : Parcelable
