@file:JvmName("UserCamerasPtzLockPutParamsTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasPtzLockPutParams

/**
 * Convert the transport type to the param object
 */
fun UserCamerasPtzLockPutParamsType.toUserCamerasPtzLockPutParams() : UserCamerasPtzLockPutParams =
    UserCamerasPtzLockPutParams().also { obj ->
        obj.lockAction = UserCamerasPtzLockPutParams.LockActionEnum.fromValue(this.lockAction?.value)
    }
