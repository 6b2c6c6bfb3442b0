/*
 * Holds one nullable string read from the JSON key websockets_url.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SettingsWs(
    @SerializedName("websockets_url")
    var websocketsUrl: String? = null
) : Serializable
