/*
 * Maps the API PTZ positions index response to the network type, converting each position with
 * convert() and keeping list order.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasPtzPositionsIndexResponse

fun UserCamerasPtzPositionsIndexResponse.toUserCamerasPtzPosition(): UserCamerasPtzPositions {
    return UserCamerasPtzPositions(
            this.status,
                ptzPositions = this.ptzPositions.map { it.convert() }
            )
}
