/*
 * status defaults to "ok" and last_fragment to null, so a no-argument instance already reports ok.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasFragmentsLastGetResponse(
    @SerializedName("status")
    var status: String = "ok",
    @SerializedName("last_fragment")
    var lastFragment: CameraFragment? = null
) : Serializable
