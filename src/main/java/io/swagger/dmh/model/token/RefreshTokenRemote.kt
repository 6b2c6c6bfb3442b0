/*
 * Groups the two token objects read from the key and vc JSON fields.
 */
package io.swagger.dmh.model.token

import com.google.gson.annotations.SerializedName

data class RefreshTokenRemote(
    @field:SerializedName("key")
    val keyToken: RefreshTokenKeyRemote? = null,
    @field:SerializedName("vc")
    val vcToken: RefreshTokenVcRemote? = null
)
