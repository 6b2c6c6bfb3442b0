/*
 * Pairs a name and title with an EncodingSchema. When its key is absent, the schema defaults to a
 * fresh instance whose fields are all null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EncodingSchemaPreset(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("encoding_schema")
    var encodingSchema: EncodingSchema = EncodingSchema()
) : Serializable
