/*
 * Converts a server CameraIndexShare into the network CameraIndexShareType.
 */
@file:JvmName("CameraIndexShareTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.CameraIndexShare

fun CameraIndexShare.toCameraIndexShareType(): CameraIndexShareType {
  return CameraIndexShareType(
    owner = owner?.toCameraShareUserType()
  )
}
