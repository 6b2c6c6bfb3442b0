/*
 * Request body with one nullable addresses list of strings.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserUserGroupUserGroupIpsPutParams(
    @SerializedName("addresses")
    var addresses: List<String>? = null
) : Serializable
