/*
 * Carries nullable integer min and max values under those same JSON keys; each can be set on its
 * own.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EncodingCapsVideoCodecRange(
    @SerializedName("min")
    var min: Int? = null,
    @SerializedName("max")
    var max: Int? = null
) : Serializable
