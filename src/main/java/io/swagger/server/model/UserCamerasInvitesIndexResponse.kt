/*
 * A status string and a list of CameraInvite, both null when Gson finds no "status" or "invites"
 * key.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasInvitesIndexResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("invites")
    var invites: List<CameraInvite>? = null
) : Serializable
