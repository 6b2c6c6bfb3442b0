/*
 * Converts a UserGroupUser into a UserGroupUserType. Plain fields are copied as they are, and the
 * nested role, camera, camera-group and subgroup values go through their own converter extensions.
 * The JvmName annotation fixes the JVM class name that Java callers use.
 */
@file:JvmName("UserGroupUserTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.UserGroupUser
import io.swagger.server.network.SafeUnbox

fun UserGroupUser.toUserGroupUserType(): UserGroupUserType {
    // The value returned by SafeUnbox.safe fills the non-null Int id field.
    val _id = SafeUnbox.safe(id)
    val _firstName = firstName
    val _lastName = lastName
    val _email = email
    val _emailSso = emailSso
    val _phone = phone
    // A null role stays null instead of being converted.
    val _role = role?.toRoleType()
    val _userType = userType
    val _archivedAt = archivedAt
    val _createdAt =  createdAt
    // A null source list becomes an empty list, so the result's lists are never null; the next two
    // lines handle their lists the same way.
    val _accessedCameras = accessedCameras?.map { it.toMiniCameraType() } ?: emptyList()
    val _cameraGroups = cameraGroups?.map { it. toMiniCameraGroupType() } ?: emptyList()
    val _userSubgroups = userSubgroups?.map { it.toMiniUserSubgroupType() } ?: emptyList()

    // Return the UserGroupUserType
    return UserGroupUserType(
        id = _id,
        firstName = _firstName,
        lastName = _lastName,
        email = _email,
        emailSso = _emailSso,
        phone = _phone,
        role = _role,
        userType = _userType,
        archivedAt = _archivedAt,
        createdAt = _createdAt,
        accessedCameras = _accessedCameras,
        cameraGroups = _cameraGroups,
        userSubgroups = _userSubgroups
    )
}
