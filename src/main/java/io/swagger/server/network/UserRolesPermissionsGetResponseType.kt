/*
 * Holds a response status and its role permissions, which default to an empty list.
 */
package io.swagger.server.network

import io.swagger.server.network.models.RolePermissionType

data class UserRolesPermissionsGetResponseType(
    val status: String? = null,
    val permissions: List<RolePermissionType> = listOf()
)
