/*
 * Parcelable request body for a SIP route with number, host, port and SIP type. Port defaults to 0
 * and the other fields to null.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateSIPRouteType(
    var abcNumber: String? = null,
    var host: String? = null,
    var port: Int = 0,
    var sipType: SipTypeEnum? = null
) : Parcelable {
    /**
     * Values: vims,ngn
     */
    enum class SipTypeEnum(val value: String) {
        VIMS("vims"),
        NGN("ngn");

        companion object
    }
}
