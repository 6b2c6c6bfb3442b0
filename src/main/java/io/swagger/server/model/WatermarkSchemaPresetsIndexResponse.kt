/*
 * The body that UserApi.watermarkSchemaPresetsIndex returns: a status string and the list of
 * presets under watermark_schema_presets.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WatermarkSchemaPresetsIndexResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("watermark_schema_presets")
    var watermarkSchemaPresets: List<WatermarkSchemaPreset>? = null
) : Serializable
