/*
 * Converts a UserCamerasIndexResponse into UserCamerasIndexResponseType as an RxJava Function,
 * delegating all field mapping to the toUserCamerasIndexResponseType extension.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.UserCamerasIndexResponse
import io.swagger.server.network.models.UserCamerasIndexResponseType
import io.swagger.server.network.models.toUserCamerasIndexResponseType

import io.reactivex.functions.Function

/**
 * It holds no state, so the object can be shared freely.
 */
internal object UserCamerasIndexV2Mapper : Function<UserCamerasIndexResponse, UserCamerasIndexResponseType> {

    override fun apply(response: UserCamerasIndexResponse): UserCamerasIndexResponseType {
        return response.toUserCamerasIndexResponseType()
    }
}
