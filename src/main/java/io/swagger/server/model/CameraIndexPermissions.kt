/*
 * Index permission: mode is full or set, set_slug a string; both nullable.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CameraIndexPermissions(
    @SerializedName("mode")
    var mode: ModeEnum? = null,
    @SerializedName("set_slug")
    var setSlug: String? = null
) : Serializable {
    enum class ModeEnum(val value: String) {
        @SerializedName("full") FULL("full"),
        @SerializedName("set") SET("set");

        /**
         * Gives the wire string, e.g. "full", so string building sends the same text Gson writes.
         */
        override fun toString() = value
    }
}
