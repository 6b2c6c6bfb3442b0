/*
 * Maps the API ownership response to the network type, copying status and converting ownership
 * only when it is present, otherwise null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasOwnershipGetResponse

public fun UserCamerasOwnershipGetResponse.toUserCamerasOwnershipGetResponseType(): UserCamerasOwnershipGetResponseType
        = UserCamerasOwnershipGetResponseType(
        this.status,
        this.cameraOwnership?.toCameraOwnershipType()
)
