/*
 * Copies a MotionTriggerSettingsPreset's name and title into the serializable type, converting its
 * trigger settings only when present.
 */
@file:JvmName("MotionTriggerSettingsPresetTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.MotionTriggerSettingsPreset

fun MotionTriggerSettingsPreset.toMotionTriggerSettingsPresetType(): MotionTriggerSettingsPresetType {
    return MotionTriggerSettingsPresetType(
        name = this.name,
        title = this.title,
        motionTriggerSettings = this.motionTriggerSettings?.toMotionTriggerSettingsType()
    )
}
