/*
 * Pairs a ptz_action from the nested PtzActionEnum with an Int step; both nullable.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasPtzSimplePutParams(
    @SerializedName("ptz_action")
    var ptzAction: PtzActionEnum? = null,
    @SerializedName("step")
    var step: Int? = null
) : Serializable {
    /**
     * Seven lower-case wire values, where zoomin and zoomout are single words without an
     * underscore; fromValue("zoomin") returns ZOOMIN, but "zoom_in" or null returns null, and
     * toString gives the wire text.
     */
    enum class PtzActionEnum(val value: String) {
        @SerializedName("left") LEFT("left"),
        @SerializedName("right") RIGHT("right"),
        @SerializedName("up") UP("up"),
        @SerializedName("down") DOWN("down"),
        @SerializedName("zoomin") ZOOMIN("zoomin"),
        @SerializedName("zoomout") ZOOMOUT("zoomout"),
        @SerializedName("rewind") REWIND("rewind");

        override fun toString() = value

        companion object {
            @JvmStatic
            fun fromValue(value: String?) = values().firstOrNull { it.value == value }
        }
    }
}
