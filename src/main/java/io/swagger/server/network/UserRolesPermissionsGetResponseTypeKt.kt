/*
 * Converts the generated UserRolesPermissionsGetResponse model into
 * UserRolesPermissionsGetResponseType, mapping each permission through toRolePermissionsType.
 */
@file:JvmName("UserRolesPermissionsGetResponseTypeKt")

package io.swagger.server.network

import io.swagger.server.model.UserRolesPermissionsGetResponse
import io.swagger.server.network.models.toRolePermissionsType

fun UserRolesPermissionsGetResponse.toUserPermissionsType(): UserRolesPermissionsGetResponseType {
    // A null permissions list becomes an empty list, and status is passed through unchanged.
    return UserRolesPermissionsGetResponseType(
        status = status,
        permissions = permissions?.map { it.toRolePermissionsType() } ?: listOf()
    )
}
