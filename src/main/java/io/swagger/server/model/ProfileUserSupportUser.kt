/*
 * Wraps one nullable email under JSON key "email", and is Java-serializable.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProfileUserSupportUser (
    @SerializedName("email")
    val email: String?
) : Serializable {

}
