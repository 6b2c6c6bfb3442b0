/*
 * Converts an index response model into its serializable type by copying the status and converting
 * each preset in order.
 */
@file:JvmName("MotionTriggerSettingsPresetsIndexResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.MotionTriggerSettingsPresetsIndexResponse

fun MotionTriggerSettingsPresetsIndexResponse.toMotionTriggerSettingsPresetsIndexResponseType():
        MotionTriggerSettingsPresetsIndexResponseType {
    return MotionTriggerSettingsPresetsIndexResponseType(
        status = this.status,
        motionTriggerSettingsPresets
            = this.motionTriggerSettingsPresets
                ?.map { it.toMotionTriggerSettingsPresetType() }
                ?: emptyList()
    )
}
