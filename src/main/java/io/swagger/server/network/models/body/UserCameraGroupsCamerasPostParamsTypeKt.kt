/*
 * Builds the model post params by copying the uid as it is.
 */
@file:JvmName("UserCameraGroupsCamerasPostParamsTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.UserCameraGroupsCamerasPostParams

fun UserCameraGroupsCamerasPostParamsType.toUserCameraGroupsCamerasPostParams(): UserCameraGroupsCamerasPostParams {
    val obj = UserCameraGroupsCamerasPostParams()
    // A null uid is copied through without any check.
    obj.uid = uid
    return obj
}
