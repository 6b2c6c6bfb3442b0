/*
 * Parcelable request body that carries a SIP id and a state, and both can be left null.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdateFlatSIPType(
    private val sipId: String? = null,
    private val state: StateEnum? = null
) : Parcelable {
    /**
     * Each constant keeps the lowercase string it stands for in value.
     */
    enum class StateEnum(val value: String) {
        ACTIVE(value = "active"),
        BLOCKED(value = "blocked");

        companion object
    }
}
