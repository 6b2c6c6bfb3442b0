/*
 * status starts as "ok" and camera_ownership as null, so an argument-free instance reports ok
 * before anything is set.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasOwnershipGetResponse(
    @SerializedName("status")
    var status: String = "ok",
    @SerializedName("camera_ownership")
    var cameraOwnership: CameraOwnership? = null
) : Serializable
