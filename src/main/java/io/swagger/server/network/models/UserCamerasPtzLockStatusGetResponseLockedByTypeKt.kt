/*
 * Maps the API description of the user holding a PTZ lock to the network type. It passes email and
 * names through and unboxes id and isMe with SafeUnbox.safe.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasPtzLockStatusGetResponseLockedBy
import io.swagger.server.network.SafeUnbox

fun UserCamerasPtzLockStatusGetResponseLockedBy.toUserCamerasPtzLockStatusGetResponseLockedByType(): UserCamerasPtzLockStatusGetResponseLockedByType {
    return UserCamerasPtzLockStatusGetResponseLockedByType(
            id = SafeUnbox.safe(id),
                    me = SafeUnbox.safe(isMe),
                    email = email,
                    firstName = firstName,
                    lastName = lastName
            )
}
