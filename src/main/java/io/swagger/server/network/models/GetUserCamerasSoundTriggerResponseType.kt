/*
 * Serializable result pairing a status string with nullable sound-trigger settings.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class GetUserCamerasSoundTriggerResponseType(

    val status: kotlin.String? = null,

    val settings: SoundTriggerSettingsType? = null
) : Serializable
