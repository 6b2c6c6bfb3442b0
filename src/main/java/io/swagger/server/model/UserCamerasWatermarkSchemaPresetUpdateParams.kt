/*
 * Request body naming a watermark schema preset as a string under "watermark_schema_preset".
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class UserCamerasWatermarkSchemaPresetUpdateParams (

    @SerializedName("watermark_schema_preset")
    val watermarkSchemaPreset: String? = null

)
