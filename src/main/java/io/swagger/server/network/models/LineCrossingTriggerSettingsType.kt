/*
 * Converts line-crossing detector settings in both directions between LineCrossingTriggerSettings
 * and this serializable copy, which has its own enums. Each enum crosses over by its string value.
 * The schedule and the two line ends go through their own converters, and sensitivity is copied
 * unchanged.
 */
package io.swagger.server.network.models

import io.swagger.server.model.LineCrossingTriggerSettings
import java.io.Serializable

/**
 * Line-crossing detector settings: on/off, the line's two ends and the crossing direction.
 */
data class LineCrossingTriggerSettingsType(
    val mode: ModeEnum? = null,
    val schedule: ScheduleStructType? = null,
    val sensitivity: Int? = null,
    val direction: DirectionEnum? = null,
    val lineBegin: CoordinatesType? = null,
    val lineEnd: CoordinatesType? = null
) : Serializable {

    /**
     * Each value is the JSON string for its mode.
     */
    enum class ModeEnum(val value: String) {
        ALWAYS_ON("always_on"),
        ALWAYS_OFF("always_off"),
        SCHEDULE("schedule");

        companion object {
            /**
             * Returns the constant whose value equals search, or null for null or an unknown
             * string. For example, "schedule" gives SCHEDULE and "off" gives null.
             */
            fun from(search: String?) = values().firstOrNull { it.value == search }
        }
    }

    /**
     * Each value equals its constant's name, so a direction keeps the same string in both
     * directions of conversion.
     */
    enum class DirectionEnum(val value: String) {
        LEFT_TO_RIGHT("LEFT_TO_RIGHT"),
        RIGHT_TO_LEFT("RIGHT_TO_LEFT"),
        ANY("ANY");

        companion object {
            fun from(search: String?) = values().firstOrNull { it.value == search }
        }
    }
}

/**
 * A mode or direction that this type's enums lack becomes null rather than failing. A null
 * schedule or line end stays null.
 */
fun LineCrossingTriggerSettings.toLineCrossingTriggerSettingsType() = LineCrossingTriggerSettingsType(
    LineCrossingTriggerSettingsType.ModeEnum.from(mode?.value),
    schedule?.toScheduleStructType(),
    sensitivity,
    LineCrossingTriggerSettingsType.DirectionEnum.from(direction?.value),
    lineBegin?.toCoordinatesType(),
    lineEnd?.toCoordinatesType()
)

/**
 * The reverse mapping searches the model enum's values for the same string. A null mode or
 * direction here therefore also gives null there.
 */
fun LineCrossingTriggerSettingsType.toLineCrossingTriggerSettings() = LineCrossingTriggerSettings(
    LineCrossingTriggerSettings.ModeEnum.values().firstOrNull { it.value == mode?.value },
    schedule?.toScheduleStruct(),
    sensitivity,
    LineCrossingTriggerSettings.DirectionEnum.values().firstOrNull { it.value == direction?.value },
    lineBegin?.toCoordinates(),
    lineEnd?.toCoordinates()
)
