/*
 * Builds a UserCamerasStreamerTokenGetResponseType from the generated response by copying its
 * status, streamerToken and utoken one to one.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasStreamerTokenGetResponse

fun UserCamerasStreamerTokenGetResponse.toUserCamerasStreamerTokenGetResponseType() =
    UserCamerasStreamerTokenGetResponseType(
        status = status,
        streamerToken = streamerToken,
        utoken = utoken
    )
