/*
 * Holds the current and new password strings and two flags, sign_out and keep_session; all four
 * are nullable and the class does not reconcile the two flags.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserPasswordPutParams(
    @SerializedName("current_password")
    var currentPassword: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("sign_out")
    var signOut: Boolean? = null,
    @SerializedName("keep_session")
    var keepSession: Boolean? = null
) : Serializable
