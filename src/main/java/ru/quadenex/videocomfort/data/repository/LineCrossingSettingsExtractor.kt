/*
 * Unwraps the line-crossing trigger settings from a server response for
 * TriggerSettingsRepositoryImpl. Unlike the PIR and sound extractors, a null settings field fails
 * the stream with a Throwable instead of passing through.
 */
package ru.quadenex.videocomfort.data.repository

import unnamed.Function
import io.swagger.server.network.models.GetUserCamerasLineCrossingTriggerResponseType
import io.swagger.server.network.models.LineCrossingTriggerSettingsType

internal object LineCrossingSettingsExtractor : Function<GetUserCamerasLineCrossingTriggerResponseType, LineCrossingTriggerSettingsType> {
    override fun apply(t: GetUserCamerasLineCrossingTriggerResponseType): LineCrossingTriggerSettingsType = t.settings
            ?: throw Throwable("Line crossing settings is null!")
}
