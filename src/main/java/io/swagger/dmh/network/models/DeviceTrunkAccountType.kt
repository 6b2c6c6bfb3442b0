/*
 * Immutable Parcelable record of trunk account settings: host, port, credentials, and a type
 * chosen from a two-value enum. Any field left unset stays null or zero.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeviceTrunkAccountType (

    val abcNumber: String? = null,
    val host: String? = null,
    val login: String? = null,
    val password: String? = null,
    val port: Int = 0,
    val type: TypeEnum? = null

) : Parcelable {

    /**
    * Values: vims,ngn
    */
    enum class TypeEnum (val value: String) {
        VIMS("vims"),
        NGN("ngn");

        companion object
    }
}
