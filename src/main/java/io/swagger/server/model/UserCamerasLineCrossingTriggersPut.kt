/*
 * Describes a trigger by a ModeEnum, a DirectionEnum, two Coordinates endpoints line_begin and
 * line_end, a preset_name string and a ScheduleStruct; every property is nullable.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasLineCrossingTriggersPut(
    @SerializedName("mode")
    var mode: ModeEnum? = null,
    @SerializedName("direction")
    var direction: DirectionEnum? = null,
    @SerializedName("line_begin")
    var lineBegin: Coordinates? = null,
    @SerializedName("line_end")
    var lineEnd: Coordinates? = null,
    @SerializedName("preset_name")
    var presetName: String? = null,
    @SerializedName("schedule")
    var schedule: ScheduleStruct? = null
) : Serializable {
    /**
     * Wire values are lower-case snake_case strings and toString returns them, so string templates
     * produce the JSON text, e.g. SCHEDULE prints as schedule.
     */
    enum class ModeEnum(val value: String) {
        @SerializedName("always_on") ALWAYS_ON("always_on"),
        @SerializedName("always_off") ALWAYS_OFF("always_off"),
        @SerializedName("schedule") SCHEDULE("schedule");

        override fun toString() = value

        companion object {
            @JvmStatic
            fun fromValue(value: String?) = values().firstOrNull { it.value == value }
        }
    }

    /**
     * Here wire values equal the constant names, so name() and toString agree;
     * DirectionEnum.fromValue("ANY") returns ANY and any other casing returns null.
     */
    enum class DirectionEnum(val value: String) {
        @SerializedName("LEFT_TO_RIGHT") LEFT_TO_RIGHT("LEFT_TO_RIGHT"),
        @SerializedName("RIGHT_TO_LEFT") RIGHT_TO_LEFT("RIGHT_TO_LEFT"),
        @SerializedName("ANY") ANY("ANY");

        override fun toString() = value

        companion object {
            @JvmStatic
            fun fromValue(value: String?) = values().firstOrNull { it.value == value }
        }
    }
}
