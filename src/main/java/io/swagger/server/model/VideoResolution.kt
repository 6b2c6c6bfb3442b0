/*
 * Width and height as nullable Ints; the class computes nothing from them, such as an aspect
 * ratio.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoResolution(
    @SerializedName("width")
    var width: Int? = null,
    @SerializedName("height")
    var height: Int? = null
) : Serializable
