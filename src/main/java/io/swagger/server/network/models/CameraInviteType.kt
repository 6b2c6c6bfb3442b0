/*
 * Serializable network model for a camera invite.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CameraInviteType(
  val id: Int? = null,
  val email: String? = null,
  val refreshedAt: Double? = null,
  var resendAvailableIn: Int? = null
) : Serializable
