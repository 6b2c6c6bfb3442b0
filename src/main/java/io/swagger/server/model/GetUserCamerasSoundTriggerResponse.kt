/*
 * Pairs a status string with SoundTriggerSettings under settings, matching the key used by
 * PutUserCamerasSoundTriggerBody.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetUserCamerasSoundTriggerResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("settings")
    var settings: SoundTriggerSettings? = null
) : Serializable
