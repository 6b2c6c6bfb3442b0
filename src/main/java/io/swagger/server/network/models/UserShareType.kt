/*
 * Builds a Serializable UserShareType from a UserShare, converting the nested user only when it is
 * present and otherwise leaving it null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserShare
import java.io.Serializable

data class UserShareType(
    val id: Int? = null,
    val user: CameraShareUserType? = null
) : Serializable

fun UserShare.toUserShareType(): UserShareType =
    UserShareType(id, user?.toCameraShareUserType())
