/*
 * Carries optional sound trigger settings for a camera PUT request body.
 */
package io.swagger.server.network.models.body

import io.swagger.server.network.models.SoundTriggerSettingsType

data class PutUserCamerasSoundTriggerBodyType(

    var settings: SoundTriggerSettingsType? = null
)
