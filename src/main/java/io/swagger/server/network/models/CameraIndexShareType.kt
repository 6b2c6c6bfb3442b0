/*
 * Serializable network model holding the owner of a camera share.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CameraIndexShareType(
  val owner: CameraShareUserType? = null
) : Serializable
