/*
 * Adapts a UserCamerasInvitesCreateResponse into UserCamerasInvitesCreateResponseType for RxJava
 * pipelines by implementing Function with a call to the toUserCamerasInvitesCreateResponseType
 * extension.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.UserCamerasInvitesCreateResponse
import io.swagger.server.network.models.UserCamerasInvitesCreateResponseType
import io.swagger.server.network.models.toUserCamerasInvitesCreateResponseType

import io.reactivex.functions.Function

internal object UserCamerasInvitesCreateMapper :
    Function<UserCamerasInvitesCreateResponse, UserCamerasInvitesCreateResponseType> {

    /**
     * Adds no logic of its own, so exceptions from the extension surface as stream errors when
     * this is used in map.
     */
    override fun apply(response: UserCamerasInvitesCreateResponse): UserCamerasInvitesCreateResponseType {
        return response.toUserCamerasInvitesCreateResponseType()
    }
}
