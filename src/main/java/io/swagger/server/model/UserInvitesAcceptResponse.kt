/*
 * Plain class with one nullable camera_uid string; no equals, hashCode or copy are generated.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserInvitesAcceptResponse : Serializable {
    @SerializedName("camera_uid")
    var cameraUid: String? = null
}
