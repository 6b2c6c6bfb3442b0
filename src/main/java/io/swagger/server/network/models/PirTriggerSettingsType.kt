/*
 * Converts PIR detector settings in both directions between PirTriggerSettings and this
 * serializable copy. Only the mode crosses over, matched by enum string value.
 */
package io.swagger.server.network.models

import io.swagger.server.model.PirTriggerSettings
import java.io.Serializable

/**
 * Motion sensor (PIR) detector settings: only on/off.
 */
data class PirTriggerSettingsType(
    val mode: ModeEnum? = null
) : Serializable {

    enum class ModeEnum(val value: String) {
        ALWAYS_ON("always_on"),
        ALWAYS_OFF("always_off"),
        SCHEDULE("schedule");

        companion object {
            /**
             * Returns the constant whose value equals search. For example, "always_off" gives
             * ALWAYS_OFF; null or an unknown string gives null.
             */
            fun from(search: String?) = values().firstOrNull { it.value == search }
        }
    }
}

fun PirTriggerSettings.toPirTriggerSettingsType() =
    PirTriggerSettingsType(PirTriggerSettingsType.ModeEnum.from(mode?.value))

/**
 * A null mode, or one with no equal value in the model enum, is sent as a null mode.
 */
fun PirTriggerSettingsType.toPirTriggerSettings() =
    PirTriggerSettings(PirTriggerSettings.ModeEnum.values().firstOrNull { it.value == mode?.value })
