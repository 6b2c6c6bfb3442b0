package io.swagger.server.network.models

import io.swagger.server.model.UserGroupUserSubgroup
import io.swagger.server.network.SafeUnbox

/**
 * {@link UserGroupUserSubgroup} to {@link UserGroupUserSubgroupType} mapping method.
 */
fun UserGroupUserSubgroup.toUserGroupUserSubgroupType() =
    UserGroupUserSubgroupType(
        id = SafeUnbox.safe(id),
        name = name,
        description = description,
        cameras = cameras?.map { it.toMiniCameraType() } ?: emptyList(),
        cameraGroups = cameraGroups?.map { it.toMiniCameraGroupType() } ?: emptyList()
    )
