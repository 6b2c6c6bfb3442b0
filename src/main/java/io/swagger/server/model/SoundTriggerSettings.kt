/*
 * Holds a mode, an optional ScheduleStruct and a single day_sensitivity integer. Unlike
 * MotionDetectionRegion, it has no night counterpart.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SoundTriggerSettings(
    @SerializedName("mode")
    var mode: ModeEnum? = null,
    @SerializedName("schedule")
    var schedule: ScheduleStruct? = null,
    @SerializedName("day_sensitivity")
    var daySensitivity: Int? = null
) : Serializable {
    /**
     * Another separate copy of the always_on, always_off and schedule mode enum, so values cross
     * over only through their value strings.
     */
    enum class ModeEnum(val value: String) {
        @SerializedName("always_on") ALWAYS_ON("always_on"),
        @SerializedName("always_off") ALWAYS_OFF("always_off"),
        @SerializedName("schedule") SCHEDULE("schedule");

        override fun toString() = value
    }
}
