/*
 * Carries the access_token string nested under the refresh response's vc object.
 */
package io.swagger.dmh.model.token

import com.google.gson.annotations.SerializedName

data class RefreshTokenVcRemote(
    @field:SerializedName("access_token")
    val accessToken: String? = null
)
