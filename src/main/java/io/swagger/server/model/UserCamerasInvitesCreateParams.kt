/*
 * One optional email, read and written by Gson under "email".
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasInvitesCreateParams(
    @SerializedName("email")
    var email: String? = null
) : Serializable
