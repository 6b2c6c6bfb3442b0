/*
 * Wraps the refresh-token payload found under the JSON data key.
 */
package io.swagger.dmh.model.token

import com.google.gson.annotations.SerializedName

data class RefreshTokenDataRemote(
    @field:SerializedName("data")
    val data: RefreshTokenRemote? = null
)
