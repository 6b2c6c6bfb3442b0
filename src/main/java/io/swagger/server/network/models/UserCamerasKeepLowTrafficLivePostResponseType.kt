/*
 * Serializable reply to a keep-low-traffic-live request, with offAt kept as text.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasKeepLowTrafficLivePostResponseType(
    val status: String? = null,
    val offAt: String? = null
) : Serializable
