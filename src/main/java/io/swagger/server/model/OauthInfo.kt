/*
 * Nullable name nested in Oauth, and Serializable so Oauth can be serialized.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OauthInfo (
    @SerializedName("name")
    val name: String?
) : Serializable {

}
