package unnamed

import io.swagger.server.api.UsercamerasApi
import io.swagger.server.model.UserShare

/** Removes a user's access to the camera (DELETE v1/user/cameras/{camera_uid}/user_shares/{user_share_id}.json); gives back the share. */
class CameraShareDeleteTask(
    private val api: UsercamerasApi,
    cameraUid: String,
    private val share: UserShare
) : BaseCameraRequest<UserShare>(UserShare::class.java, cameraUid) {

    override fun loadDataFromNetwork(): UserShare {
        checkHttpStatus(api.userCamerasUserSharesDelete(cameraUid!!, share.id).execute())
        return share
    }
}
