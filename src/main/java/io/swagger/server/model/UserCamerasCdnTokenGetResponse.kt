/*
 * Returns two token strings, cdn_token and utoken, beside a status; all three are nullable plain
 * strings.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasCdnTokenGetResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("cdn_token")
    var cdnToken: String? = null,
    @SerializedName("utoken")
    var utoken: String? = null
) : Serializable
