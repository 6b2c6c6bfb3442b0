/*
 * Parcelable request body that links a flat id to a SIP id, with an optional state.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateFlatSIPType(
    var flatId: Long = 0,
    var sipId: String? = null,
    var state: StateEnum? = null
) : Parcelable {
    /**
     * Values: active,blocked
     */
    enum class StateEnum(val value: String) {
        /**
         * Each state carries a lowercase string in value, which differs from its uppercase
         * constant name.
         */
        ACTIVE("active"),
        BLOCKED("blocked");

        /**
         * The empty companion lets extensions be declared on StateEnum.Companion.
         */
        companion object
    }
}
