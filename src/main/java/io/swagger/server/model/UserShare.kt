/*
 * Links an Int id to a CameraShareUser under user; both nullable.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserShare(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("user")
    var user: CameraShareUser? = null
) : Serializable
