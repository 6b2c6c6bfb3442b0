/*
 * Holds a nullable id plus name, updatedAt and screenshot URL template. These last three are
 * non-null, and their defaults apply when their keys are missing.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PtzPosition(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("updated_at")
    var updatedAt: Double = 0.0,
    @SerializedName("screenshot_url_template")
    var screenshotUrlTemplate: String = ""
) : Serializable
