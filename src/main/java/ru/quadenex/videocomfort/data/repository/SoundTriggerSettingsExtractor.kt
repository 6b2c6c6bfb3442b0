/*
 * Unwraps sound trigger settings from the server response for TriggerSettingsRepositoryImpl,
 * returning the settings field as is, which may be null.
 */
package ru.quadenex.videocomfort.data.repository

import unnamed.Function
import io.swagger.server.network.models.GetUserCamerasSoundTriggerResponseType
import io.swagger.server.network.models.SoundTriggerSettingsType

internal object SoundTriggerSettingsExtractor : Function<GetUserCamerasSoundTriggerResponseType, SoundTriggerSettingsType> {
    override fun apply(t: GetUserCamerasSoundTriggerResponseType): SoundTriggerSettingsType? = t.settings
}
