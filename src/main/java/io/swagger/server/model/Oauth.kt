/*
 * Pairs an OAuth provider and uid with nested OauthInfo, all nullable, and is Java-serializable
 * together with OauthInfo.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Oauth (
    @SerializedName("provider")
    val provider: String?,

    @SerializedName("uid")
    val uid: String?,

    @SerializedName("info")
    val info: OauthInfo?
) : Serializable {

}
