/*
 * Maps server CameraGroup objects into network CameraGroupType objects, singly or as a list,
 * turning any null list into an empty one.
 */
@file:JvmName("CameraGroupTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.CameraGroup
import io.swagger.server.network.safe

fun CameraGroup.toCameraGroupType() : CameraGroupType {
  return CameraGroupType(
    id = id.safe(),
    name = name,
    cameras = cameras?.map { it.toCameraType() } ?: mutableListOf(),
    dvrs = dvrs?.map { it.toMiniDvrType() } ?: emptyList(),
    users = users?.map { it.toMiniUserType() } ?: emptyList(),
    cameraGroups = cameraGroups?.map { it.toCameraSubGroupType() } ?: emptyList(),
    updatedAt = updatedAt.safe()
  )
}

/**
 * Keeps input order and size; an empty list gives an empty list.
 */
fun List<CameraGroup>.toListCameraGroupType() : List<CameraGroupType> {
  return this.map { it.toCameraGroupType() }
}
