/*
 * Turns a UserCamerasFragmentsLastGetResponse into UserCamerasFragmentsLastGetResponseType as an
 * RxJava Function. The mapping itself is done by toUserCamerasFragmentsLastGetResponseType.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.UserCamerasFragmentsLastGetResponse
import io.swagger.server.network.models.UserCamerasFragmentsLastGetResponseType
import io.swagger.server.network.models.toUserCamerasFragmentsLastGetResponseType

import io.reactivex.functions.Function

internal object UserCamerasEstoreFragmentsLastGetMapper : Function<UserCamerasFragmentsLastGetResponse, UserCamerasFragmentsLastGetResponseType> {

    /**
     * The input is declared non-null, and the result is whatever the extension returns, with
     * nothing added here.
     */
    override fun apply(response: UserCamerasFragmentsLastGetResponse): UserCamerasFragmentsLastGetResponseType {
        return response.toUserCamerasFragmentsLastGetResponseType()
    }
}
