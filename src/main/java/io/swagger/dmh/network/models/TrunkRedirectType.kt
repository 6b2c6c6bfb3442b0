/*
 * Two Parcelable flags for phone and SIP redirect, both false by default.
 */
package io.swagger.dmh.network.models

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class TrunkRedirectType (

    val isPhoneRedrect: Boolean = false,

    val isSipRedirect: Boolean = false

) : Parcelable {

}
