/*
 * Holds one watermark label: its text, and its position as a Coordinates value, under the JSON
 * keys text and position.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WatermarkSchemaLabels(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("position")
    var position: Coordinates? = null
) : Serializable
