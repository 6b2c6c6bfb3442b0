/*
 * Configures a line crossing trigger: a mode, an optional ScheduleStruct, an integer sensitivity,
 * a crossing direction, and the two Coordinates that define the line. The nested enums tie each
 * constant to an exact JSON string through SerializedName.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LineCrossingTriggerSettings(
    @SerializedName("mode")
    var mode: ModeEnum? = null,
    @SerializedName("schedule")
    var schedule: ScheduleStruct? = null,
    @SerializedName("sensitivity")
    var sensitivity: Int? = null,
    @SerializedName("direction")
    var direction: DirectionEnum? = null,
    @SerializedName("line_begin")
    var lineBegin: Coordinates? = null,
    @SerializedName("line_end")
    var lineEnd: Coordinates? = null
) : Serializable {
    /**
     * Gson matches these strings exactly and case-sensitively, so an unrecognised mode string such
     * as "ALWAYS_ON" deserializes to null.
     */
    enum class ModeEnum(val value: String) {
        @SerializedName("always_on") ALWAYS_ON("always_on"),
        @SerializedName("always_off") ALWAYS_OFF("always_off"),
        @SerializedName("schedule") SCHEDULE("schedule");

        override fun toString() = value
    }

    /**
     * toString returns the wire string, so "$direction" prints RIGHT_TO_LEFT exactly as it is sent
     * in JSON.
     */
    enum class DirectionEnum(val value: String) {
        @SerializedName("LEFT_TO_RIGHT") LEFT_TO_RIGHT("LEFT_TO_RIGHT"),
        @SerializedName("RIGHT_TO_LEFT") RIGHT_TO_LEFT("RIGHT_TO_LEFT"),
        @SerializedName("ANY") ANY("ANY");

        override fun toString() = value
    }
}
