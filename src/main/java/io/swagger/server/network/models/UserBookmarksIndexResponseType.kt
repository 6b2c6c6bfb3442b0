/*
 * Serializable bookmark list with a status; the list defaults to empty but may still be set to
 * null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserBookmarksIndexResponseType(
    val status: String? = null,
    val bookmarks: List<BookmarkType>? = listOf()
): Serializable
