/*
 * Request body with a single nullable name string.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasUpdateBody(
    @SerializedName("name")
    var name: String? = null
) : Serializable
