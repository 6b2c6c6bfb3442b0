/*
 * Maps the invite list response to its network type, converting each invite.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasInvitesIndexResponse

fun UserCamerasInvitesIndexResponse.toUserCamerasInvitesIndexResponseType(): UserCamerasInvitesIndexResponseType {
    // A null invites list becomes an empty list, which keeps the target field non-null.
    return UserCamerasInvitesIndexResponseType(
        status = status,
        invites = invites?.map { it.toCameraInviteType() } ?: listOf()
    )
}
