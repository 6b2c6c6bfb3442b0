/*
 * Copies a server CameraLocation into the network CameraLocationType.
 */
@file:JvmName("CameraLocationTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.CameraLocation

fun CameraLocation.toCameraLocationType() : CameraLocationType {
  return CameraLocationType(
    lat = lat,
    lng = lng
  )
}
