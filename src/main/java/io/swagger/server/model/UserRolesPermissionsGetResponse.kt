/*
 * Returns a status and a RolePermission list under permissions; a missing list stays null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserRolesPermissionsGetResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("permissions")
    var permissions: List<RolePermission>? = null
) : Serializable
