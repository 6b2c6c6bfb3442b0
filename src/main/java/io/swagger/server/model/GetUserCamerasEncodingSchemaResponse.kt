/*
 * Wraps a status string with an EncodingSchema under encoding_schema. Either stays null when its
 * key is absent.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetUserCamerasEncodingSchemaResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("encoding_schema")
    var encodingSchema: EncodingSchema? = null
) : Serializable
