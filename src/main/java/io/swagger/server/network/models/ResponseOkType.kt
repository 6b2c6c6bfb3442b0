/*
 * Serializable generic success response carrying only an optional status string.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ResponseOkType(
    val status: String? = null
) : Serializable
