/*
 * A since..till pair of nullable Doubles, read and written by Gson under those names.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CameraFragment(
    @SerializedName("since")
    var since: Double? = null,
    @SerializedName("till")
    var till: Double? = null
) : Serializable
