/*
 * Maps a camera groups post response to its network type; a null cameraGroup stays null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCameraGroupsPostResponse

fun UserCameraGroupsPostResponse.toUserCameraGroupsPostResponseType(): UserCameraGroupsPostResponseType = UserCameraGroupsPostResponseType(
    status = this.status,
    cameraGroup = this.cameraGroup?.toCameraGroupType()
)
