/*
 * Converts a CameraGroup into a CameraSubGroupType, converting each nested camera, DVR and user as
 * well.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraGroup
import io.swagger.server.network.SafeUnbox

/**
 * Boxed id and updatedAt pass through SafeUnbox.safe; a null cameras, dvrs or users list becomes
 * an empty list.
 */
fun CameraGroup.toCameraSubGroupType() = CameraSubGroupType(
    SafeUnbox.safe(this.id),
    this.name,
    this.cameras?.map { it.toCameraType() }?: arrayListOf(),
    dvrs?.map { it.toMiniDvrType() }?: listOf(),
    users?.map { it.toMiniUserType() }?: listOf(),
    SafeUnbox.safe(updatedAt)
)
