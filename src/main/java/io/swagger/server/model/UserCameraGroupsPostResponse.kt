/*
 * Returns a status string plus one CameraGroup under camera_group; both stay null when absent.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCameraGroupsPostResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("camera_group")
    var cameraGroup: CameraGroup? = null
) : Serializable
