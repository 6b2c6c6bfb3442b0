/*
 * A serializable value holder for one user as a group member, with nullable profile fields and
 * lists of cameras, camera groups and subgroups.
 */
package io.swagger.server.network.models

import java.io.Serializable

/**
 * Only id is a var, so it can be reassigned after construction; the three lists default to empty
 * rather than null.
 */
data class UserGroupUserType (
    var id: Int = 0,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val emailSso: String? = null,
    val phone: String? = null,
    val role: RoleType? = null,
    val userType: Int? = null,
    val archivedAt: String? = null,
    val createdAt: String? = null,
    val accessedCameras: List<MiniCameraType> = emptyList(),
    val cameraGroups: List<MiniCameraGroupType> = emptyList(),
    val userSubgroups: List<MiniUserSubgroupType> = emptyList()
): Serializable
