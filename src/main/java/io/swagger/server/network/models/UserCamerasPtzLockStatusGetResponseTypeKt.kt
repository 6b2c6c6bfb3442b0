/*
 * Maps the API PTZ lock status response to the network type. Status and lockedAt are assigned
 * directly, and lockedBy is converted only when present, so a missing holder stays null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasPtzLockStatusGetResponse

fun UserCamerasPtzLockStatusGetResponse.toUserCamerasPtzLockStatusGetResponseType(): UserCamerasPtzLockStatusGetResponseType {
    return UserCamerasPtzLockStatusGetResponseType(
            status = status,
                lockedBy = lockedBy?.toUserCamerasPtzLockStatusGetResponseLockedByType(),
                lockedAt = lockedAt
            )
}
