package io.swagger.server.network.models

import io.swagger.server.model.UserGroup
import io.swagger.server.network.SafeUnbox

/**
 * {@link UserGroup} to {@link UserGroupType} mapping method.
 */
fun UserGroup.toUserGroupType() =
    UserGroupType(
        name = name,
        isOwned = SafeUnbox.safe(isIsOwned),
        externalAccountCode = externalAccountCode,
        addresses = addresses ?: emptyList()
    )
