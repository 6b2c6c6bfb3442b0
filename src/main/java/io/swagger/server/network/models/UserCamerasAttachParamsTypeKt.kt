/*
 * Converts attach parameters both ways between the network type and the server model, copying all
 * five fields as is.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasAttachParams

fun UserCamerasAttachParamsType.mapTo(): UserCamerasAttachParams = UserCamerasAttachParams(
	serialNumber = serialNumber,
	macAddress = macAddress,
	regHash = regHash,
	offset = offset,
	cameraGroupId = cameraGroupId
)

/**
 * Shares the name mapTo with the function above; Kotlin picks the overload by receiver type.
 */
fun UserCamerasAttachParams.mapTo(): UserCamerasAttachParamsType = UserCamerasAttachParamsType(
	serialNumber = serialNumber,
	macAddress = macAddress,
	regHash = regHash,
	offset = offset,
	cameraGroupId = cameraGroupId
)
