/*
 * Serves as an RxJava Function that converts a UserBookmarksIndexResponse into
 * UserBookmarksIndexResponseType by delegating to the toUserBookmarksIndexResponseType extension.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.UserBookmarksIndexResponse
import io.swagger.server.network.models.UserBookmarksIndexResponseType
import io.swagger.server.network.models.toUserBookmarksIndexResponseType

import io.reactivex.functions.Function

internal object UserBookmarksIndexMapper :
    Function<UserBookmarksIndexResponse, UserBookmarksIndexResponseType> {

    /**
     * Whatever the extension returns or throws passes straight through, and RxJava operators turn
     * a thrown exception into an error signal.
     */
    override fun apply(response: UserBookmarksIndexResponse): UserBookmarksIndexResponseType {
        return response.toUserBookmarksIndexResponseType()
    }
}
