/*
 * Converts sound detector settings in both directions between SoundTriggerSettings and this
 * serializable copy. Each enum crosses over by its string value, the schedule goes through its own
 * converters, and daySensitivity is copied unchanged.
 */
package io.swagger.server.network.models

import io.swagger.server.model.SoundTriggerSettings
import java.io.Serializable

/**
 * Sound detector settings: on/off and the day sensitivity threshold.
 */
data class SoundTriggerSettingsType(
    val mode: ModeEnum? = null,
    val schedule: ScheduleStructType? = null,
    val daySensitivity: Int? = null
) : Serializable {

    enum class ModeEnum(val value: String) {
        ALWAYS_ON("always_on"),
        ALWAYS_OFF("always_off"),
        SCHEDULE("schedule");

        companion object {
            /**
             * Returns the constant whose value equals search. For example, "always_on" gives
             * ALWAYS_ON; null or an unknown string gives null.
             */
            fun from(search: String?) = values().firstOrNull { it.value == search }
        }
    }
}

/**
 * A null schedule stays null, and a mode the enum lacks becomes null.
 */
fun SoundTriggerSettings.toSoundTriggerSettingsType() = SoundTriggerSettingsType(
    SoundTriggerSettingsType.ModeEnum.from(mode?.value),
    schedule?.toScheduleStructType(),
    daySensitivity
)

/**
 * The reverse mapping matches the mode by string in the model enum. Unmatched or null modes become
 * null.
 */
fun SoundTriggerSettingsType.toSoundTriggerSettings() = SoundTriggerSettings(
    SoundTriggerSettings.ModeEnum.values().firstOrNull { it.value == mode?.value },
    schedule?.toScheduleStruct(),
    daySensitivity
)
