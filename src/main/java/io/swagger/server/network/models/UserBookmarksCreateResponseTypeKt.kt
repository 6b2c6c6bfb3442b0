/*
 * Converts a UserBookmarksCreateResponse; the bookmark and estore event are converted only when
 * present, otherwise null is passed through.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserBookmarksCreateResponse

fun UserBookmarksCreateResponse.toUserBookmarksCreateResponseType() = UserBookmarksCreateResponseType(
    status = status,
    bookmark = bookmark?.toBookmarkType(),
    estoreEvent = estoreEvent?.toEstoreEventType()
)
