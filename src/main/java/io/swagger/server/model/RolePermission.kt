/*
 * Holds permission, name and comment strings, all nullable and mapped to JSON keys of the same
 * names.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RolePermission(
    @SerializedName("permission")
    var permission: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("comment")
    var comment: String? = null
) : Serializable
