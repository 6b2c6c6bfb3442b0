/*
 * Unlike most responses here, encoding_schema_preset defaults to a fresh PresetInfo, so an
 * instance built without arguments holds an object there rather than null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasEncodingSchemaPresetGetResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("encoding_schema_preset")
    var encodingSchemaPreset: PresetInfo = PresetInfo()
) : Serializable
