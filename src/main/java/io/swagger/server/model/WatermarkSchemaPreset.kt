/*
 * A named watermark preset with a title and its WatermarkSchema, which Gson reads and writes under
 * the JSON key watermark_schema.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WatermarkSchemaPreset(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("watermark_schema")
    var watermarkSchema: WatermarkSchema? = null
) : Serializable
