/*
 * Holds a SIP domain, login and password as nullable strings, all null by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SIPCredentialType (
        val domain:String? = null,
        val login:String? = null,
        val password:String? = null
): Parcelable
