/*
 * Describes a subgroup by Int id, name and description plus MiniCamera and MiniCameraGroup lists,
 * the same element types UserGroupUser uses; all nullable.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserGroupUserSubgroup(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("cameras")
    var cameras: List<MiniCamera>? = null,
    @SerializedName("camera_groups")
    var cameraGroups: List<MiniCameraGroup>? = null
) : Serializable
