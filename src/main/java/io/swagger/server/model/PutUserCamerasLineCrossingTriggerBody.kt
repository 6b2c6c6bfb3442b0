/*
 * Wraps LineCrossingTriggerSettings under settings, the same key the matching GET response uses.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PutUserCamerasLineCrossingTriggerBody(
    @SerializedName("settings")
    var settings: LineCrossingTriggerSettings? = null
) : Serializable
