/*
 * Holds a nullable list of strings under the JSON key sizes.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SettingsScreenshoter(
    @SerializedName("sizes")
    var sizes: List<String>? = null
) : Serializable
