/*
 * Pulls the camera list out of an index response for getCameras, returning it as is, which may be
 * null.
 */
package ru.quadenex.videocomfort.data.repository

import unnamed.Function
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.UserCamerasIndexResponseType

internal object CamerasExtractor : Function<UserCamerasIndexResponseType, List<CameraType>> {
    override fun apply(t: UserCamerasIndexResponseType): List<CameraType>? = t.cameras
}
