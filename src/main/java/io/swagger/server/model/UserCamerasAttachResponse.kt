/*
 * Gson-mapped attach reply; its "camera" key holds the camera UID object, else null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class UserCamerasAttachResponse (

    @SerializedName("camera") val responseCameraUid: UserCamerasAttachResponseCamera? = null
)
