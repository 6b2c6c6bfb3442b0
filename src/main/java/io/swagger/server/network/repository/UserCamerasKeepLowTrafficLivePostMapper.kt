/*
 * Adapts a UserCamerasKeepLowTrafficLivePostResponse into
 * UserCamerasKeepLowTrafficLivePostResponseType for RxJava. It implements Function by delegating
 * to the toUserCamerasKeepLowTrafficLivePostResponseType extension.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.UserCamerasKeepLowTrafficLivePostResponse
import io.swagger.server.network.models.UserCamerasKeepLowTrafficLivePostResponseType
import io.swagger.server.network.models.toUserCamerasKeepLowTrafficLivePostResponseType

import io.reactivex.functions.Function

/**
 * As a Kotlin object it has exactly one instance and holds no fields, so every stream can reuse
 * it.
 */
internal object UserCamerasKeepLowTrafficLivePostMapper : Function<UserCamerasKeepLowTrafficLivePostResponse, UserCamerasKeepLowTrafficLivePostResponseType> {

    override fun apply(response: UserCamerasKeepLowTrafficLivePostResponse): UserCamerasKeepLowTrafficLivePostResponseType {
        return response.toUserCamerasKeepLowTrafficLivePostResponseType()
    }
}
