/*
 * Camera invite sent to an email, with the time it was refreshed at as a Double and
 * resend_available_in as an Integer; every field may be null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CameraInvite(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("refreshed_at")
    var refreshedAt: Double? = null,
    @SerializedName("resend_available_in")
    var resendAvailableIn: Int? = null
) : Serializable
