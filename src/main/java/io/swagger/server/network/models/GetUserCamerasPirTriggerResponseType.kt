/*
 * Serializable response pairing a status string with optional PIR trigger settings.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class GetUserCamerasPirTriggerResponseType (

    val status: String? = null,

    val settings: PirTriggerSettingsType? = null

) : Serializable
