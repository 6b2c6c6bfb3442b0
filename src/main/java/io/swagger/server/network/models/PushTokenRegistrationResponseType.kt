/*
 * Serializable holder for a push token registration status, which stays null when absent.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class PushTokenRegistrationResponseType(
    val status: String? = null
) : Serializable
