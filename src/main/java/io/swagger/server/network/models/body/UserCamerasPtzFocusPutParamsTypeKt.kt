/*
 * Copies direction, duration and step unchanged from the network focus body into a new
 * server-model focus params object.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasPtzFocusPutParams

fun UserCamerasPtzFocusPutParamsType.toUserCamerasPtzFocusPutParams(): UserCamerasPtzFocusPutParams {
    val r = UserCamerasPtzFocusPutParams()


    r.direction = direction


    r.duration = duration


    r.step = step

    return r
}
