/*
 * Pulls the ownership value out of an ownership response for Observable.map; RxJava 2 turns a null
 * ownership into a stream error.
 */
package ru.quadenex.videocomfort.data.repository

import io.swagger.server.network.models.CameraOwnershipType
import io.swagger.server.network.models.UserCamerasOwnershipGetResponseType
import io.reactivex.functions.Function

internal object CameraOwnershipExtractor : Function<UserCamerasOwnershipGetResponseType, CameraOwnershipType> {
    override fun apply(type: UserCamerasOwnershipGetResponseType): CameraOwnershipType? = type.cameraOwnership
}
