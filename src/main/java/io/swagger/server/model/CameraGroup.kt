/*
 * Camera group as Gson reads it: cameras, DVRs, users and nested camera_groups of this same type,
 * so groups nest to any depth; each list is null, not empty, when its key is absent.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CameraGroup(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("cameras")
    var cameras: List<Camera>? = null,
    @SerializedName("dvrs")
    var dvrs: List<MiniDvr>? = null,
    @SerializedName("users")
    var users: List<MiniUser>? = null,
    @SerializedName("camera_groups")
    var cameraGroups: List<CameraGroup>? = null,
    @SerializedName("updated_at")
    var updatedAt: Double? = null
) : Serializable
