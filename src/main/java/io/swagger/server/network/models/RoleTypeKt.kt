/*
 * Converts a Role model: id and isGlobal pass through SafeUnbox.safe to fill the non-null fields,
 * while name and permissions are copied as is.
 */
@file:JvmName("RoleTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.Role
import io.swagger.server.network.SafeUnbox

fun Role.toRoleType() = RoleType(
        id = SafeUnbox.safe(this.id),
        name = this.name,
        permissions = this.permissions,
        isGlobal = SafeUnbox.safe(this.isGlobal)
)
