/*
 * Pairs a nullable status with a nullable message, both plain strings mapped to same-named JSON
 * keys.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ServiceHealth(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("message")
    var message: String? = null
) : Serializable
