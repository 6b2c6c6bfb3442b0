/*
 * Holds one token for the DMH API and one for the VC server; either may be null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccessToken(
    @SerializedName("dmh_token")
    var dmhToken: String? = null,
    @SerializedName("vc_token")
    var vcToken: String? = null
) : Serializable
