/*
 * Request body with a single nullable uid string under the key uid.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCameraGroupsCamerasPostParams(
    @SerializedName("uid")
    var uid: String? = null
) : Serializable
