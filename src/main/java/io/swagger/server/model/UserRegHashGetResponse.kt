/*
 * Returns a status and a reg_hash string, both nullable and opaque to this class.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserRegHashGetResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("reg_hash")
    var regHash: String? = null
) : Serializable
