/*
 * Adapts UserCamerasCdnTokenGetResponse into UserCamerasCdnTokenGetResponseType for RxJava
 * pipelines. It implements Function by delegating to the toUserCamerasCdnTokenGetResponseType
 * extension.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.UserCamerasCdnTokenGetResponse
import io.swagger.server.network.models.UserCamerasCdnTokenGetResponseType
import io.swagger.server.network.models.toUserCamerasCdnTokenGetResponseType

import io.reactivex.functions.Function

internal object UserCamerasCdnTokenGetMapper :
    Function<UserCamerasCdnTokenGetResponse, UserCamerasCdnTokenGetResponseType> {

    /**
     * The parameter is declared non-null, so a response must be present before mapping.
     */
    override fun apply(response: UserCamerasCdnTokenGetResponse): UserCamerasCdnTokenGetResponseType {
        return response.toUserCamerasCdnTokenGetResponseType()
    }
}
