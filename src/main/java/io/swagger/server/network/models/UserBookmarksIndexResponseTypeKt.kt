/*
 * Maps a bookmarks index response to its network type; a null bookmark list becomes an empty list.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserBookmarksIndexResponse

fun UserBookmarksIndexResponse.toUserBookmarksIndexResponseType(): UserBookmarksIndexResponseType = UserBookmarksIndexResponseType(
    status = this.status,
    bookmarks = this.bookmarks?.map { it.toBookmarkType() } ?: emptyList()
)
