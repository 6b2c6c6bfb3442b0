/*
 * Identifies a user by Int id, email and first and last name, with an is_me flag; all nullable,
 * and Java sees the flag's accessors as isMe() and setMe().
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasPtzLockStatusGetResponseLockedBy(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("is_me")
    var isMe: Boolean? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null
) : Serializable
