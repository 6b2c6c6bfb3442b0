@file:JvmName("UserCamerasPtzPositionsCreateParamsTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasPtzPositionsCreateParams

/**
 * Convert the transport type to the param object
 */
fun UserCamerasPtzPositionsCreateParamsType.toUserCamerasPtzPositionsCreateParams() : UserCamerasPtzPositionsCreateParams =
    UserCamerasPtzPositionsCreateParams().also { obj ->
        obj.name = this.name
    }
