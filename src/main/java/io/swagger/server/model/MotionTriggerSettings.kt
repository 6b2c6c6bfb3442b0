/*
 * Holds only a nullable trigger mode, bound to the JSON key mode.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MotionTriggerSettings(
    @SerializedName("mode")
    var mode: ModeEnum? = null
) : Serializable {
    /**
     * Maps always_on, always_off and schedule to constants; toString returns that same wire string
     * for logging or building requests.
     */
    enum class ModeEnum(val value: String) {
        @SerializedName("always_on") ALWAYS_ON("always_on"),
        @SerializedName("always_off") ALWAYS_OFF("always_off"),
        @SerializedName("schedule") SCHEDULE("schedule");

        override fun toString() = value
    }
}
