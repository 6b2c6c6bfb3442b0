package io.swagger.dmh.model

import com.google.gson.annotations.SerializedName

/** Body of POST v1/manage/auth/login. */
data class LoginRequest(
    @SerializedName("login") var login: String? = null,
    @SerializedName("password") var password: String? = null,
    @SerializedName("client_info") var clientInfo: ClientInfo? = null
)
