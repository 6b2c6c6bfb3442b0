/*
 * Pairs a nullable integer stream with an EncodingSchema, each written under its own JSON key.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PutUserCamerasEncodingSchemaRequest(
    @SerializedName("stream")
    var stream: Int? = null,
    @SerializedName("encoding_schema")
    var encodingSchema: EncodingSchema? = null
) : Serializable
