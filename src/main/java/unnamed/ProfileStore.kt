package unnamed

import io.reactivex.Single
import io.swagger.server.model.ResponseOk

/**
 * Saves a bookmark's name and bounds on the server.
 */
interface ProfileStore {
    fun updateBookmarks(cameraId: String, latitude: Double?, longitude: Double?, name: String?): Single<ResponseOk>
}
