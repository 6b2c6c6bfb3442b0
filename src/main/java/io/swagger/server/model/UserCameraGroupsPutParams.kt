/*
 * Same keys as UserCameraGroupsPostParams minus dvrs: name, cameras, camera_groups and parent_id,
 * each nullable so an omitted key reads as null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCameraGroupsPutParams(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("cameras")
    var cameras: List<String>? = null,
    @SerializedName("camera_groups")
    var cameraGroups: List<Int>? = null,
    @SerializedName("parent_id")
    var parentId: Int? = null
) : Serializable
