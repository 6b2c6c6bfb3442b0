/*
 * Parcelable body of optional trunk account fields (number, host, SIP type, credentials), all null
 * by default, with port defaulting to 0.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PatchTrunkAccountRequestType(
    private val abcNumber: String? = null,
    private val host: String? = null,
    private val port: Int = 0,
    private val sipType: SipTypeEnum? = null,
    private val login: String? = null,
    private val password: String? = null
) : Parcelable {
    /**
     * Each constant carries its lowercase wire string in value; the empty companion lets extension
     * functions attach to the enum type.
     */
    enum class SipTypeEnum(val value: String) {
        VIMS("vims"),
        NGN("ngn");
        companion object {}
    }
}
