/*
 * Parcelable record pairing a numeric id with an optional status; id defaults to 0 and status to
 * null when absent.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserKeyDevicesType(
    val id: Long = 0,
    val status: StatusEnum? = null
) : Parcelable {
    /**
     * Each constant holds a lowercase snake_case string in value.
     */
    enum class StatusEnum(val value: String) {
        NOT_RECORDED("not_recorded"),
        PENDING_LOADING("pending_loading"),
        LOADED("loaded"),
        PENDING_DELETING("pending_deleting"),
        NOT_SUPPORTED("not_supported");

        companion object
    }
}
