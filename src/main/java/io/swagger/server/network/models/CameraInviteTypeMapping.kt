/*
 * Copies a server CameraInvite field for field into the network CameraInviteType, keeping any
 * nulls.
 */
@file:JvmName("CameraInviteTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.CameraInvite

fun CameraInvite.toCameraInviteType() : CameraInviteType {
  return CameraInviteType(
    id = id,
    email = email,
    refreshedAt = refreshedAt,
    resendAvailableIn = resendAvailableIn
  )
}
