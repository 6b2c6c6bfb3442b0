/*
 * Returns a uid and a url as plain nullable strings, with no status property.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasPushToTalkPostResponse(
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("url")
    var url: String? = null
) : Serializable
