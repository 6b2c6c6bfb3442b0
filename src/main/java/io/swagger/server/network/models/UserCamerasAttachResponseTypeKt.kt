/*
 * Converts the attach response both ways, mapping the nested camera with its own mapTo; a null
 * camera stays null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasAttachResponse

fun UserCamerasAttachResponse.mapTo(): UserCamerasAttachResponseType = UserCamerasAttachResponseType(
	responseCameraUid = responseCameraUid?.mapTo()
)

fun UserCamerasAttachResponseType.mapTo(): UserCamerasAttachResponse = UserCamerasAttachResponse(
	responseCameraUid = responseCameraUid?.mapTo()
)
