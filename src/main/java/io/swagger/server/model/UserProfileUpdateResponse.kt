/*
 * Returns a status with two Int fields, valid_for and retry_after; both nullable, and this class
 * sets no unit for them.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserProfileUpdateResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("valid_for")
    var validFor: Int? = null,
    @SerializedName("retry_after")
    var retryAfter: Int? = null
) : Serializable
