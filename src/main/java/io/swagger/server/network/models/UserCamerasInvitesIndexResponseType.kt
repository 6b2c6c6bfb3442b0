/*
 * Serializable invite list in which invites defaults to an empty list, never null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasInvitesIndexResponseType(
    val status: String? = null,
    val invites: List<CameraInviteType> = emptyList()
) : Serializable
