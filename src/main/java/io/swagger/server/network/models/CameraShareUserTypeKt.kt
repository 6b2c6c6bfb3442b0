/*
 * Copies a CameraShareUser's email, first and last name positionally into a CameraShareUserType.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraShareUser

fun CameraShareUser.toCameraShareUserType() = CameraShareUserType(
    this.email,
    this.firstName,
    this.lastName
)
