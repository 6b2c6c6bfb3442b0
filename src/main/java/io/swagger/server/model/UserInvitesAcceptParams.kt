/*
 * Plain class, not a data class, holding one nullable token; equality is by identity.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserInvitesAcceptParams : Serializable {
    @SerializedName("token")
    var token: String? = null
}
