/*
 * Converts the body type into the server model by copying each of its four fields one to one.
 */
@file:JvmName("UserCameraGroupsPutParamsTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.UserCameraGroupsPutParams

fun UserCameraGroupsPutParamsType.toUserCameraGroupsPutParams(): UserCameraGroupsPutParams {
    // Nulls pass through unchanged, and nothing is validated here.
    val model = UserCameraGroupsPutParams()
    model.name = name
    model.cameras = cameras
    model.cameraGroups = cameraGroups
    model.parentId = parentId
    return model
}
