/*
 * Returns a status and checks, where checks maps to a single Check object rather than a list.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserChecksIndexResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("checks")
    var checks: Check? = null
) : Serializable
