package ru.quadenex.videocomfort.data.repository

import io.swagger.server.network.models.CameraOwnershipType
import io.swagger.server.network.models.UserCamerasOwnershipGetResponseType
import unnamed.r9

internal object CameraOwnershipExtractor : r9<UserCamerasOwnershipGetResponseType, CameraOwnershipType> {
    /**
     * Passes cameraOwnership through unchanged; a response without it yields null.
     */
    override fun apply(type: UserCamerasOwnershipGetResponseType): CameraOwnershipType? = type.cameraOwnership
}
