/*
 * One group member: contact fields, a Role, an Int user_type, two timestamps kept as raw strings,
 * and lists of MiniCamera, MiniCameraGroup and MiniUserSubgroup records; all nullable.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals and hashCode cover all thirteen properties, lists included; because they
 * are mutable vars, changing one after using the instance as a hash key breaks lookup.
 */
data class UserGroupUser(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("email_sso")
    var emailSso: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("role")
    var role: Role? = null,
    @SerializedName("user_type")
    var userType: Int? = null,
    @SerializedName("archived_at")
    var archivedAt: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("accessed_cameras")
    var accessedCameras: List<MiniCamera>? = null,
    @SerializedName("camera_groups")
    var cameraGroups: List<MiniCameraGroup>? = null,
    @SerializedName("user_subgroups")
    var userSubgroups: List<MiniUserSubgroup>? = null
) : Serializable
