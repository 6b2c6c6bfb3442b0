/*
 * Serializable bookmark-creation result; none of the three fields has a default, so each must be
 * passed, possibly as null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserBookmarksCreateResponseType(
    val status: String?,
    val bookmark: BookmarkType?,
    val estoreEvent: EstoreEventType?
): Serializable
