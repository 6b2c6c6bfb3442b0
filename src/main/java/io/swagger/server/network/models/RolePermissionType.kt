/*
 * Plain holder of permission, name and comment strings, all optional and defaulting to null.
 */
package io.swagger.server.network.models

class RolePermissionType (
        val permission: String? = null,
        val name: String? = null,
        val comment: String? = null
)
