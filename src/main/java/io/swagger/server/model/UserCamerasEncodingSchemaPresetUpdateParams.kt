package io.swagger.server.model

import com.google.gson.annotations.SerializedName

/**
 * 
 * @param encodingSchemaPreset Module encoding schema preset.
 */

data class UserCamerasEncodingSchemaPresetUpdateParams (

    /* Module encoding schema preset. */
    @SerializedName("encoding_schema_preset") val encodingSchemaPreset: String?
)
