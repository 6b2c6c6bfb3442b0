/*
 * Saves a bookmark by sending its id, bounds and description to updateBookmarks, then loads the
 * bookmark's camera and emits the original bookmark once that camera arrives.
 */
package unnamed

import io.reactivex.Single

import io.swagger.server.model.ResponseOk

import javax.inject.Inject

import ru.quadenex.videocomfort.model.BookmarkItem

internal class BookmarkRepositoryImpl @Inject constructor(
    private val camerasApi: AuthStore,
    private val bookmarksApi: ProfileStore
) : BookmarkStore {

    /**
     * cameraId passes through orDefault, and firstOrError makes the camera stream a Single that
     * fails if the stream completes without emitting.
     */
    override fun save(bookmark: BookmarkItem): Single<BookmarkItem> =
        bookmarksApi
            .updateBookmarks(
                bookmark.id.toString(),
                bookmark.begin,
                bookmark.end,
                bookmark.descriptionText
            ).flatMapObservable(
                Function { camerasApi.getCamera(bookmark.cameraId.orDefault()) }).map(
                BookmarkCameraMapper(bookmark)
            ).firstOrError()
}
