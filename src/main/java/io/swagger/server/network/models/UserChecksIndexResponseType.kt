/*
 * Serializable network-layer result of listing checks, holding a status and a single checks value.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserChecksIndexResponseType (
        /* Статус запроса */
        val status: String? = null,
        val checks: CheckType? = null
): Serializable
