/*
 * Turns the server's motion-trigger preset list into the app's Preset objects for
 * getMotionTriggerPresets.
 */
package ru.quadenex.videocomfort.data.repository

import unnamed.Function
import io.swagger.server.network.models.MotionTriggerSettingsPresetsIndexResponseType
import io.swagger.server.network.models.MotionTriggerSettingsType
import ru.quadenex.videocomfort.network.Preset

internal object PresetsMapper : Function<MotionTriggerSettingsPresetsIndexResponseType, List<Preset>> {
    override fun apply(t: MotionTriggerSettingsPresetsIndexResponseType): List<Preset> {
        return t.motionTriggerSettingsPresets.map {
            // Missing settings count as not always-on, and every preset gets false for the third
            // Preset argument.
            val isAlwaysOn = it.motionTriggerSettings?.mode == MotionTriggerSettingsType.ModeEnum.ALWAYS_ON

            return@map Preset(it.name, it.title, false, isAlwaysOn)
        }
    }
}
