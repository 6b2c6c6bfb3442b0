/*
 * Picks the first camera of an index response for getCamera, which requests a uid-filtered list. A
 * null camera list is turned into an error.
 */
package ru.quadenex.videocomfort.data.repository

import unnamed.Function
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.UserCamerasIndexResponseType

internal object FirstCameraExtractor : Function<UserCamerasIndexResponseType, CameraType> {
    override fun apply(t: UserCamerasIndexResponseType): CameraType {
        return t.cameras?.get(0) ?: throw Throwable("Camera list is empty!")
    }
}
