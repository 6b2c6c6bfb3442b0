/*
 * Returns CameraGroup entries under camera_groups alongside a status string and an Int
 * layout_version; every property is nullable.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCameraGroupsIndexResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("layout_version")
    var layoutVersion: Int? = null,
    @SerializedName("camera_groups")
    var cameraGroups: List<CameraGroup>? = null
) : Serializable
