/*
 * Status and off_at as plain strings, both null when their keys are absent; off_at is kept as
 * text, not parsed into a time.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasKeepLowTrafficLivePostResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("off_at")
    var offAt: String? = null
) : Serializable
