/*
 * Adapts a UserCamerasEstoreEventsGetResponse into UserCamerasEstoreEventsGetResponseType for
 * RxJava. It implements Function by calling the toUserCamerasEstoreEventsGetResponseType
 * extension.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.UserCamerasEstoreEventsGetResponse
import io.swagger.server.network.models.UserCamerasEstoreEventsGetResponseType
import io.swagger.server.network.models.toUserCamerasEstoreEventsGetResponseType

import io.reactivex.functions.Function

internal object UserCamerasEstoreEventsGetMapper : Function<UserCamerasEstoreEventsGetResponse, UserCamerasEstoreEventsGetResponseType> {

    /**
     * Returns exactly what the extension builds; this object adds no filtering, defaults or state.
     */
    override fun apply(response: UserCamerasEstoreEventsGetResponse): UserCamerasEstoreEventsGetResponseType {
        return response.toUserCamerasEstoreEventsGetResponseType()
    }
}
