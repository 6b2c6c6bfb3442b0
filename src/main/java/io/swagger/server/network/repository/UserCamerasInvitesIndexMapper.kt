/*
 * Converts a UserCamerasInvitesIndexResponse into UserCamerasInvitesIndexResponseType as an RxJava
 * Function, leaving the field mapping to the toUserCamerasInvitesIndexResponseType extension.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.UserCamerasInvitesIndexResponse
import io.swagger.server.network.models.UserCamerasInvitesIndexResponseType
import io.swagger.server.network.models.toUserCamerasInvitesIndexResponseType

import io.reactivex.functions.Function

internal object UserCamerasInvitesIndexMapper : Function<UserCamerasInvitesIndexResponse, UserCamerasInvitesIndexResponseType> {

    /**
     * Returns the extension's result unchanged and adds no filtering, defaults or checks beyond
     * the non-null parameter.
     */
    override fun apply(response: UserCamerasInvitesIndexResponse): UserCamerasInvitesIndexResponseType {
        return response.toUserCamerasInvitesIndexResponseType()
    }
}
