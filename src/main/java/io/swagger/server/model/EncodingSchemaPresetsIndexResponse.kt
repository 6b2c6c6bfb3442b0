/*
 * Holds a status string and a preset list. The list defaults to empty, so it can be iterated even
 * when the key is missing.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EncodingSchemaPresetsIndexResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("encoding_schema_presets")
    var encodingSchemaPresets: List<EncodingSchemaPreset> = emptyList()
) : Serializable
