/*
 * Builds model PTZ params from the transport body, passing the action by its string value to the
 * model enum's fromValue.
 */
@file:JvmName("UserCamerasPtzSimplePutParamsTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasPtzSimplePutParams

/**
 * Convert the transport type to the param object
 */
fun UserCamerasPtzSimplePutParamsType.toUserCamerasPtzSimplePutParams() : UserCamerasPtzSimplePutParams =
    UserCamerasPtzSimplePutParams().also { obj ->
        obj.ptzAction = UserCamerasPtzSimplePutParams.PtzActionEnum.fromValue(this.ptzAction?.value)
        // A null step stays null.
        obj.step = this.step
    }
