/*
 * Models the login answer as data.auth holding the token and session id; each level may be null,
 * so read it through safe calls.
 */
package io.swagger.dmh.model

import com.google.gson.annotations.SerializedName

data class LoginDataResponse(@SerializedName("data") val data: LoginResponse? = null)

data class LoginResponse(@SerializedName("auth") val auth: LoginResponseAuth? = null)

data class LoginResponseAuth(@SerializedName("token") val token: String? = null,
                             @SerializedName("session_id") val sessionId: Int? = null)
