/*
 * Response body carrying the watermark schema preset read from "watermark_schema_preset", or null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class UserCamerasWatermarkSchemaPresetGetResponse (

    @SerializedName("watermark_schema_preset")
    val watermarkSchemaPreset: PresetInfo? = null

)
