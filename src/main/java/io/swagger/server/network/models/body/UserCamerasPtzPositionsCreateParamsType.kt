package io.swagger.server.network.models.body

import java.io.Serializable

/**
 * Params to store PTZ position
 */
class UserCamerasPtzPositionsCreateParamsType(
    /* Position name */
    var name: String? = null
): Serializable
