/*
 * Serializable session response: status defaults to "ok", id to 0, and token is optional.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ResponseSessionType(
    val status: String = "ok",
    val id: Int = 0,
    val token: String? = null
) : Serializable
