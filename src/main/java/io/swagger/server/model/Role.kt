/*
 * Describes a role with an integer id, a name, a nullable list of permission strings and an
 * is_global flag; each stays null when its key is absent.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Role(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("permissions")
    var permissions: List<String>? = null,
    @SerializedName("is_global")
    var isGlobal: Boolean? = null
) : Serializable
