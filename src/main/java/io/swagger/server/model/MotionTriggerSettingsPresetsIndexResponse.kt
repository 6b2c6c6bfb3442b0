/*
 * Holds a status string and the preset list. The list is nullable and stays null, not empty, when
 * its key is missing.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MotionTriggerSettingsPresetsIndexResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("motion_trigger_settings_presets")
    var motionTriggerSettingsPresets: List<MotionTriggerSettingsPreset>? = null
) : Serializable
