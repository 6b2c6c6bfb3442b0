/*
 * Holds a nullable integer id plus name and baker strings, each bound to its own JSON key.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataCenter(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("baker")
    var baker: String? = null
) : Serializable
