/*
 * Serializable holder for a status, streamer token and utoken, all null by default.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasStreamerTokenGetResponseType(
    val status: String? = null,
    val streamerToken: String? = null,
    val utoken: String? = null,
) : Serializable
