/*
 * Maps an invite-creation response to its network type, converting the invite only when one is
 * present.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasInvitesCreateResponse

fun UserCamerasInvitesCreateResponse.toUserCamerasInvitesCreateResponseType(): UserCamerasInvitesCreateResponseType {
    return UserCamerasInvitesCreateResponseType(
        status = status,
        invite = invite?.toCameraInviteType()
    )
}
