/*
 * Maps the API mode response to the network type through the mode's string value, so a missing or
 * unmatched value yields a null mode.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasModeGetResponse

fun UserCamerasModeGetResponse.toUserCamerasModeGetResponseType(): UserCamerasModeGetResponseType {

    return UserCamerasModeGetResponseType(
            this.status,
                    UserCamerasModeGetResponseType.ModeEnum.from(this.mode?.value)
            )
}
