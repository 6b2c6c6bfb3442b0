/*
 * Defaults status to ok, which is kept when the key is absent; the fragment list stays null if
 * missing.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponseCamerasFragmentsGet(
    @SerializedName("status")
    var status: String = "ok",
    @SerializedName("fragments")
    var fragments: List<CameraFragment>? = null
) : Serializable
