/*
 * Serializable response pairing a status string with optional line-crossing trigger settings.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class GetUserCamerasLineCrossingTriggerResponseType (

    val status: String? = null,

    val settings: LineCrossingTriggerSettingsType? = null

) : Serializable
