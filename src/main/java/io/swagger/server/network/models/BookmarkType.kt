/*
 * Copies a model Bookmark into a serializable data class, unboxing id, begin and end via
 * SafeUnbox.safe and copying the nullable strings as they are.
 */
package io.swagger.server.network.models

import io.swagger.server.model.Bookmark
import io.swagger.server.network.SafeUnbox
import java.io.Serializable

data class BookmarkType(
    val id: Int = 0,
    val begin: Double = 0.0,
    val end: Double = 0.0,
    val name: String? = null,
    val cameraUid: String? = null,
    val cameraName: String? = null,
    val kind: String? = null
) : Serializable

fun Bookmark.toBookmarkType(): BookmarkType {
    // These positional arguments must keep the constructor's order.
    return BookmarkType(
        SafeUnbox.safe(getId()),
        SafeUnbox.safe(getBegin()),
        SafeUnbox.safe(getEnd()),
        getName(),
        getCameraUid(),
        getCameraName(),
        getKind()
    )
}
