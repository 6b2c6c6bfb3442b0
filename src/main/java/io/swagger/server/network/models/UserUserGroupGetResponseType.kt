/*
 * Converts a UserUserGroupGetResponse into a Serializable UserUserGroupGetResponseType, mapping
 * the nested group, owner, users and subgroups into their Type counterparts.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserUserGroupGetResponse
import java.io.Serializable

data class UserUserGroupGetResponseType(
    val status: String? = null,
    val userGroup: UserGroupType? = null,
    val owner: MiniUserType? = null,
    val users: List<UserGroupUserType> = emptyList(),
    val userSubgroups: List<UserGroupUserSubgroupType> = emptyList()
) : Serializable

/**
 * Absent group or owner stays null, but a null users or userSubgroups list becomes an empty list,
 * so those two fields of the result are never null.
 */
fun UserUserGroupGetResponse.toUserUserGroupGetResponseType(): UserUserGroupGetResponseType =
        UserUserGroupGetResponseType(
            status,
            userGroup?.toUserGroupType(),
            owner?.toMiniUserType(),
            users?.map { it.toUserGroupUserType() } ?: emptyList(),
            userSubgroups?.map { it.toUserGroupUserSubgroupType() } ?: emptyList()
        )
