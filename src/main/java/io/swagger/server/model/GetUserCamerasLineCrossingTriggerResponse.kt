/*
 * Pairs a status string with LineCrossingTriggerSettings under settings, the same key its PUT body
 * counterpart uses.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetUserCamerasLineCrossingTriggerResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("settings")
    var settings: LineCrossingTriggerSettings? = null
) : Serializable
