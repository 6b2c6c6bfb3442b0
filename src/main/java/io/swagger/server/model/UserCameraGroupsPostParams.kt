/*
 * Nullable request body: a name, cameras as String ids, camera_groups as Int ids, dvrs as Long ids
 * and an Int parent_id; with Gson's default settings a null property is left out when writing.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCameraGroupsPostParams(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("cameras")
    var cameras: List<String>? = null,
    @SerializedName("camera_groups")
    var cameraGroups: List<Int>? = null,
    @SerializedName("dvrs")
    var dvrs: List<Long>? = null,
    @SerializedName("parent_id")
    var parentId: Int? = null
) : Serializable
