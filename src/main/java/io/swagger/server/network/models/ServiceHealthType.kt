/*
 * Service health reply: a nullable status plus an error message, both defaulting to null.
 */
package io.swagger.server.network.models

data class ServiceHealthType(
        val status: String? = null,

        /* Error messages */
        val message: String? = null

)
