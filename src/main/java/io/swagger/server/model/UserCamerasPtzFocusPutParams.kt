/*
 * Three nullable Ints, direction, duration and step; the class checks no range for any of them.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasPtzFocusPutParams(
    @SerializedName("direction")
    var direction: Int? = null,
    @SerializedName("duration")
    var duration: Int? = null,
    @SerializedName("step")
    var step: Int? = null
) : Serializable
