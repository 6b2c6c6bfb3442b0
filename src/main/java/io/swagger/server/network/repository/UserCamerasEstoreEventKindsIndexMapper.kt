/*
 * Converts a UserCamerasEstoreEventKindsIndexResponse into
 * UserCamerasEstoreEventKindsIndexResponseType as an RxJava Function. The
 * toUserCamerasEstoreEventKindsIndexResponseType extension does the mapping.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.UserCamerasEstoreEventKindsIndexResponse
import io.swagger.server.network.models.UserCamerasEstoreEventKindsIndexResponseType
import io.swagger.server.network.models.toUserCamerasEstoreEventKindsIndexResponseType

import io.reactivex.functions.Function

internal object UserCamerasEstoreEventKindsIndexMapper : Function<UserCamerasEstoreEventKindsIndexResponse, UserCamerasEstoreEventKindsIndexResponseType> {

    /**
     * No checks or defaults are added here, so any exception from the extension reaches the caller
     * unchanged, and RxJava operators report it as an error.
     */
    override fun apply(response: UserCamerasEstoreEventKindsIndexResponse): UserCamerasEstoreEventKindsIndexResponseType {
        return response.toUserCamerasEstoreEventKindsIndexResponseType()
    }
}
