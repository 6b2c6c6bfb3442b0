/*
 * Carries one nullable string under the JSON key template.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SettingsBaker(
    @SerializedName("template")
    var template: String? = null
) : Serializable
