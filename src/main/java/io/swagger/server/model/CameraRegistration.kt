/*
 * Holds two nullable strings under the keys id and camera_uid. As a plain class rather than a data
 * class, its equals compares identity, not these fields.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CameraRegistration : Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("camera_uid")
    var cameraUid: String? = null
}
