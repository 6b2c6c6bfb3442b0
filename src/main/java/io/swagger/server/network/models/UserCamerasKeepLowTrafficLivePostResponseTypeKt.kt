/*
 * Copies status and offAt unchanged into the network type.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasKeepLowTrafficLivePostResponse

fun UserCamerasKeepLowTrafficLivePostResponse.toUserCamerasKeepLowTrafficLivePostResponseType(): UserCamerasKeepLowTrafficLivePostResponseType {
    // offAt stays a String, so no date parsing happens here.
    return UserCamerasKeepLowTrafficLivePostResponseType(
        status = status,
        offAt = offAt
    )
}
