/*
 * Serializable network model holding a camera's coordinates.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CameraLocationType(
  val lat: String? = null,
  val lng: String? = null
) : Serializable
