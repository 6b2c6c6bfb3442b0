/*
 * Names a preset with a title and its MotionTriggerSettings. Unlike EncodingSchemaPreset, the
 * settings stay null when their key is absent.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MotionTriggerSettingsPreset(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("motion_trigger_settings")
    var motionTriggerSettings: MotionTriggerSettings? = null
) : Serializable
