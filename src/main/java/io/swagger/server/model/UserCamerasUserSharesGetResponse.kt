/*
 * Returns a status and a list of UserShare records under user_shares; both nullable.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasUserSharesGetResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("user_shares")
    var userShares: List<UserShare>? = null
) : Serializable
