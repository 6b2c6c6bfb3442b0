/*
 * Converts camera post parameters both ways between UserRoseCamerasPostParamsType and
 * UserRoseCamerasPostParams, passing all four fields through unchanged and in the same order.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserRoseCamerasPostParams

data class UserRoseCamerasPostParamsType(
    val name: String?,
    val url: String?,
    val cameraGroupUid: Int?,
    val utcOffset: Int?
)

fun UserRoseCamerasPostParamsType.mapTo(): UserRoseCamerasPostParams =
    UserRoseCamerasPostParams(name, url, cameraGroupUid, utcOffset)

fun UserRoseCamerasPostParams.mapTo(): UserRoseCamerasPostParamsType =
    UserRoseCamerasPostParamsType(name, url, cameraGroupUid, utcOffset)
