/*
 * Carries the optional line-crossing trigger settings for a camera PUT request body.
 */
package io.swagger.server.network.models.body

import io.swagger.server.network.models.LineCrossingTriggerSettingsType

data class PutUserCamerasLineCrossingTriggerBodyType(

    var settings: LineCrossingTriggerSettingsType? = null
)
