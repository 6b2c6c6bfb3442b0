/*
 * Wraps PirTriggerSettings under settings, matching the GET response's key.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PutUserCamerasPirTriggerBody(
    @SerializedName("settings")
    var settings: PirTriggerSettings? = null
) : Serializable
