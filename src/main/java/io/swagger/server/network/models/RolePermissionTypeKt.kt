/*
 * Copies permission, name and comment unchanged from a RolePermission into a new
 * RolePermissionType.
 */
@file:JvmName("RolePermissionTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.RolePermission

fun RolePermission.toRolePermissionsType() = RolePermissionType(
    permission = this.permission,
    name = this.name,
    comment = this.comment
)
