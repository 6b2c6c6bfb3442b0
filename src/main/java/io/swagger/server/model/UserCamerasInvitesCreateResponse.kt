/*
 * A status string and one CameraInvite, both null when Gson finds no "status" or "invite" key.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasInvitesCreateResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("invite")
    var invite: CameraInvite? = null
) : Serializable
