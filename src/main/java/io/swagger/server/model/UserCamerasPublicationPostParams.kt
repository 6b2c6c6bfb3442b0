/*
 * Two nullable flags, regenerate_token and public_index; with Gson's default settings a null flag
 * is omitted from the written JSON.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasPublicationPostParams(
    @SerializedName("regenerate_token")
    var regenerateToken: Boolean? = null,
    @SerializedName("public_index")
    var publicIndex: Boolean? = null
) : Serializable
