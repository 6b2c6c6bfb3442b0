/*
 * Converts a UserBookmarksCreateResponse to UserBookmarksCreateResponseType as an RxJava Function.
 * All mapping logic lives in the toUserBookmarksCreateResponseType extension.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.UserBookmarksCreateResponse
import io.swagger.server.network.models.UserBookmarksCreateResponseType
import io.swagger.server.network.models.toUserBookmarksCreateResponseType

import io.reactivex.functions.Function

/**
 * Because it is an object with no fields, one shared instance serves every caller.
 */
internal object UserBookmarksCreateFromMapper : Function<UserBookmarksCreateResponse, UserBookmarksCreateResponseType> {

    override fun apply(response: UserBookmarksCreateResponse): UserBookmarksCreateResponseType {
        return response.toUserBookmarksCreateResponseType()
    }

}
