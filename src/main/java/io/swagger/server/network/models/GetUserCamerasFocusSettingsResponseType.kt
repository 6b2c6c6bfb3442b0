/*
 * Serializable response pairing a status string with optional focus settings.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class GetUserCamerasFocusSettingsResponseType (

    val status: String? = null,

    val focusSettings: FocusSettingsStructType? = null

) : Serializable
