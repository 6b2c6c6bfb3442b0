/*
 * Converts a server CameraFragment into the network CameraFragmentType, passing since and till
 * through safe().
 */
@file:JvmName("CameraFragmentTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.CameraFragment
import io.swagger.server.network.safe

fun CameraFragment.toCameraFragmentType(): CameraFragmentType {
  return CameraFragmentType(
    since = since.safe(),
    till = till.safe()
  )
}
