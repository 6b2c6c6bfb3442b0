/*
 * Wraps one nullable status string, read from the JSON key status.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PushTokenRegistrationResponse(
    @SerializedName("status")
    var status: String? = null
) : Serializable
