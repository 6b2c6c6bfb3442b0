/*
 * Builds the server-model mode params from this body, matching mode by its string value and
 * passing stream through unchanged.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasModePutParams

fun UserCamerasModePutParamsType.toUserCamerasModePutParams() : UserCamerasModePutParams {


    return UserCamerasModePutParams(
        mode = UserCamerasModePutParams.ModeEnum.from(mode?.value),
        stream
    )
}
