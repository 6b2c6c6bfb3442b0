/*
 * Carries just one nullable string, read from and written to the JSON key uid.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MiniCamera(
    @SerializedName("uid")
    var uid: String? = null
) : Serializable
