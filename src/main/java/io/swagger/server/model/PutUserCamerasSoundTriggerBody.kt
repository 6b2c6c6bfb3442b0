/*
 * Wraps SoundTriggerSettings under settings, matching the GET response's key.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PutUserCamerasSoundTriggerBody(
    @SerializedName("settings")
    var settings: SoundTriggerSettings? = null
) : Serializable
