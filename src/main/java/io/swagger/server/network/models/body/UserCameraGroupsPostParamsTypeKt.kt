/*
 * Copies every group field onto a new model object without converting any of them.
 */
@file:JvmName("UserCameraGroupsPostParamsTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.UserCameraGroupsPostParams

fun UserCameraGroupsPostParamsType.toUserCameraGroupsPostParams(): UserCameraGroupsPostParams {
    val obj = UserCameraGroupsPostParams()
    obj.name = name
    // The lists are assigned directly, so null lists stay null and no element is checked or
    // converted here.
    obj.cameras = cameras
    obj.cameraGroups = cameraGroups
    obj.dvrs = dvrs
    obj.parentId = parentId
    return obj
}
