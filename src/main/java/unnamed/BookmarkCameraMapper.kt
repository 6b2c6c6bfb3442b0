/*
 * Maps any camera it receives to the fixed bookmark it was built with, and ignores the camera
 * itself.
 */
package unnamed

import io.swagger.server.network.models.CameraType

import ru.quadenex.videocomfort.model.BookmarkItem

internal class BookmarkCameraMapper(private val bookmark: BookmarkItem) : Function<CameraType, BookmarkItem> {

    override fun apply(camera: CameraType): BookmarkItem {
        return bookmark
    }
}
