/*
 * Pairs a status string with PirTriggerSettings under settings, the key
 * PutUserCamerasPirTriggerBody also uses.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetUserCamerasPirTriggerResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("settings")
    var settings: PirTriggerSettings? = null
) : Serializable
