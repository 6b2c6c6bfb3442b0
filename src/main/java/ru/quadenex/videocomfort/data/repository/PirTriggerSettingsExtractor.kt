/*
 * Unwraps PIR trigger settings from the server response for TriggerSettingsRepositoryImpl,
 * returning the settings field as is, which may be null.
 */
package ru.quadenex.videocomfort.data.repository

import unnamed.Function
import io.swagger.server.network.models.GetUserCamerasPirTriggerResponseType
import io.swagger.server.network.models.PirTriggerSettingsType

internal object PirTriggerSettingsExtractor : Function<GetUserCamerasPirTriggerResponseType, PirTriggerSettingsType> {
    override fun apply(t: GetUserCamerasPirTriggerResponseType): PirTriggerSettingsType? = t.settings
}
