/*
 * Turns a UserBookmarksCreateResponse into a UserBookmarksCreateResponseType for use as an RxJava
 * Function, and leaves the field mapping to the toUserBookmarksCreateResponseType extension.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.UserBookmarksCreateResponse
import io.swagger.server.network.models.UserBookmarksCreateResponseType
import io.swagger.server.network.models.toUserBookmarksCreateResponseType

import io.reactivex.functions.Function

internal object UserBookmarksCreateMapper : Function<UserBookmarksCreateResponse, UserBookmarksCreateResponseType> {
    /**
     * Adds no checks or defaults of its own.
     */
    override fun apply(response: UserBookmarksCreateResponse): UserBookmarksCreateResponseType {
        return response.toUserBookmarksCreateResponseType()
    }

}
