/*
 * Serializable current-time response; epoch is null when absent.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CurrentTimeGetResponseType(
    val epoch: Double? = null
) : Serializable
