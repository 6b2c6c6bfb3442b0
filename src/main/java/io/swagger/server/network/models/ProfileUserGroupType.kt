/*
 * Builds a Serializable network copy of a profile user group, keeping the name and turning isOwned
 * into a non-null Boolean.
 */
package io.swagger.server.network.models

import io.swagger.server.model.ProfileUserGroup
import io.swagger.server.network.SafeUnbox
import java.io.Serializable

data class ProfileUserGroupType (

    val name: String? = null,

    val isOwned: Boolean = false

):Serializable

fun ProfileUserGroup.toProfileUserGroupType(): ProfileUserGroupType{

    return ProfileUserGroupType(
        name = name,
        isOwned = SafeUnbox.safe(isOwned)
    )
}
