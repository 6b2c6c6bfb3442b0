/*
 * Serializable network model for a camera's index permissions: a mode and a set slug.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraIndexPermissions
import java.io.Serializable

/**
 * Both fields may be null.
 */
data class CameraIndexPermissionsType(
  val mode: CameraIndexPermissions.ModeEnum? = null,
  val setSlug: String? = null
) : Serializable
