/*
 * Converts the attach-response camera both ways between the network type and the server model by
 * copying cameraUid.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasAttachResponseCamera

fun UserCamerasAttachResponseCameraType.mapTo(): UserCamerasAttachResponseCamera = UserCamerasAttachResponseCamera(
	cameraUid = cameraUid
)

fun UserCamerasAttachResponseCamera.mapTo(): UserCamerasAttachResponseCameraType = UserCamerasAttachResponseCameraType(
	cameraUid = cameraUid
)
