/*
 * Copies MotionTriggerSettings into a serializable type that holds only the mode, matched by its
 * string value.
 */
package io.swagger.server.network.models

import io.swagger.server.model.MotionTriggerSettings
import java.io.Serializable

data class MotionTriggerSettingsType(
    val mode: ModeEnum? = null
) : Serializable {

    enum class ModeEnum(val value: String) {
        ALWAYS_ON("always_on"),
        ALWAYS_OFF("always_off"),
        SCHEDULE("schedule");

        companion object {
            /**
             * Returns null when no constant's value equals search, and also when search is null.
             */
            fun from(search: String?) = values().firstOrNull { it.value == search }
        }
    }
}

/**
 * A model mode whose string has no constant here becomes a null mode.
 */
fun MotionTriggerSettings.toMotionTriggerSettingsType() =
    MotionTriggerSettingsType(MotionTriggerSettingsType.ModeEnum.from(mode?.value))
