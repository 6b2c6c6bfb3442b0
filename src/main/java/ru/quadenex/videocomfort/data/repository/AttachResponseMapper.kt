/*
 * Adapts a camera-attach server response into its network model type by delegating to mapTo;
 * CameraRepositoryImpl.attachCamera uses it with map.
 */
package ru.quadenex.videocomfort.data.repository

import unnamed.Function
import io.swagger.server.model.UserCamerasAttachResponse
import io.swagger.server.network.models.UserCamerasAttachResponseType
import io.swagger.server.network.models.mapTo

internal object AttachResponseMapper : Function<UserCamerasAttachResponse, UserCamerasAttachResponseType> {
    override fun apply(t: UserCamerasAttachResponse): UserCamerasAttachResponseType = t.mapTo()
}
