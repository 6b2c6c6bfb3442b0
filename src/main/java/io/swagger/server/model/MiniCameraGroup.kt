/*
 * Carries a single nullable integer id; as a data class, instances with equal ids compare equal.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MiniCameraGroup(
    @SerializedName("id")
    var id: Int? = null
) : Serializable
