/*
 * Maps a camera groups index response to its network type; layoutVersion goes through
 * SafeUnbox.safe to fill a non-null Int, and a null group list becomes empty.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCameraGroupsIndexResponse
import io.swagger.server.network.SafeUnbox

fun UserCameraGroupsIndexResponse.toUserCameraGroupsIndexResponseType(): UserCameraGroupsIndexResponseType = UserCameraGroupsIndexResponseType(
    status = this.status,
    layoutVersion = SafeUnbox.safe(this.layoutVersion),
    cameraGroups = this.cameraGroups?.map { it.toCameraGroupType() } ?: emptyList()
)
