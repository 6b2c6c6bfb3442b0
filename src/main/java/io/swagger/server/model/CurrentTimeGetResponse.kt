/*
 * Wraps a single nullable Double read from the JSON key epoch.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CurrentTimeGetResponse(
    @SerializedName("epoch")
    var epoch: Double? = null
) : Serializable
