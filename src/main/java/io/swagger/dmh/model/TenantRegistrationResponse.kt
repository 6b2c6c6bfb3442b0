/*
 * Wraps the User object that arrives under the JSON key "data".
 */
package io.swagger.dmh.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TenantRegistrationResponse(
    @SerializedName(value = "data")
    val data: User
) :
    Serializable
