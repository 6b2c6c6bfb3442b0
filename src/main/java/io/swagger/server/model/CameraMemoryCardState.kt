/*
 * State of a camera's memory card: a status constant and the capacity, junk and used sizes as
 * Longs; updated_at is a string here, unlike the Double times of other models.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CameraMemoryCardState(
    @SerializedName("state")
    var state: StateEnum? = null,
    @SerializedName("capacity")
    var capacity: Long? = null,
    @SerializedName("junk")
    var junk: Long? = null,
    @SerializedName("used")
    var used: Long? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null
) : Serializable {
    /**
     * Constant names are the wire names in upper case without separators, e.g. CardNotFound
     * becomes CARDNOTFOUND.
     */
    enum class StateEnum(val value: String) {
        @SerializedName("AccessError") ACCESSERROR("AccessError"),
        @SerializedName("CardFailed") CARDFAILED("CardFailed"),
        @SerializedName("CardFormatting") CARDFORMATTING("CardFormatting"),
        @SerializedName("CardInserted") CARDINSERTED("CardInserted"),
        @SerializedName("CardNotFound") CARDNOTFOUND("CardNotFound"),
        @SerializedName("CardOk") CARDOK("CardOk"),
        @SerializedName("CardRemoved") CARDREMOVED("CardRemoved"),
        @SerializedName("FreeSpaceShortage") FREESPACESHORTAGE("FreeSpaceShortage"),
        @SerializedName("WriteTooSlow") WRITETOOSLOW("WriteTooSlow");

        /**
         * Returns the wire name, e.g. CardOk, not the constant name.
         */
        override fun toString() = value
    }
}
