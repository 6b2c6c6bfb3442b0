/*
 * Carries a status that defaults to ok, a nullable integer id and a nullable token string.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponseSession(
    @SerializedName("status")
    var status: String = "ok",
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("token")
    var token: String? = null
) : Serializable
