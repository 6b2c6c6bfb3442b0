/*
 * Serializable result of creating a camera invite; both fields default to null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasInvitesCreateResponseType(
    val status: String? = null,
    val invite: CameraInviteType? = null
) : Serializable
