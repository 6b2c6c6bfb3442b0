/*
 * Copies a server CameraIndexPermissions into the network CameraIndexPermissionsType without
 * changing any value.
 */
@file:JvmName("CameraIndexPermissionsTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.CameraIndexPermissions

fun CameraIndexPermissions.toCameraIndexPermissionsType() : CameraIndexPermissionsType {
  return CameraIndexPermissionsType(
    mode = mode,
    setSlug = setSlug
  )
}
