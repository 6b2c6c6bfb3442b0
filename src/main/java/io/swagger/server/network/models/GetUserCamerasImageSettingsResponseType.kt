/*
 * Serializable response pairing a status string with optional image settings.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class GetUserCamerasImageSettingsResponseType (

    val status: String? = null,

    val imageSettings: ImageSettingsStructType? = null

) : Serializable
