/*
 * Carries optional PIR trigger settings, which are fixed at construction because the field is a
 * val.
 */
package io.swagger.server.network.models.body

import io.swagger.server.network.models.PirTriggerSettingsType

data class PutUserCamerasPirTriggerBodyType(
    val settings: PirTriggerSettingsType? = null
)
