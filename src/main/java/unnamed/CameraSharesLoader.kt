/*
 * Blocking request that lists the users a camera is shared with as a mutable list.
 */
package unnamed

import io.swagger.server.api.UsercamerasApi
import io.swagger.server.model.UserShare

/** Users the camera is shared with (GET v1/user/cameras/{camera_uid}/user_shares.json). */
@Suppress("UNCHECKED_CAST")
class CameraSharesLoader(
    private val api: UsercamerasApi,
    cameraUid: String
) : BaseCameraRequest<MutableList<UserShare>>(List::class.java as Class<MutableList<UserShare>>, cameraUid) {

    override fun loadDataFromNetwork(): MutableList<UserShare> {
        val response = api.userCamerasUserSharesGet(cameraUid).execute()
        checkHttpStatus(response)
        // A null body or a null userShares gives an empty list instead of null, and toMutableList
        // copies it so that callers can edit it.
        return response.body()?.userShares.orEmpty().toMutableList()
    }
}
