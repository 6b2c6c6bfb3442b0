/*
 * Serializable preset pairing a name and title with optional motion trigger settings.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class MotionTriggerSettingsPresetType(
    val name: String? = null,
    val title: String? = null,
    val motionTriggerSettings: MotionTriggerSettingsType? = null,
) : Serializable
