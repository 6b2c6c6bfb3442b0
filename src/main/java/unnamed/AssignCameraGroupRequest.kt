/*
 * Adds a camera, by uid, to a camera group, by id, as a blocking request.
 */
package unnamed

import io.swagger.server.api.UsercameraGroupsApi
import io.swagger.server.model.UserCameraGroupsCamerasPostParams
import ru.quadenex.videocomfort.network.ApiRequest

/** Puts the camera into the group (POST v1/user/camera_groups/{camera_group_id}/cameras.json). */
class AssignCameraGroupRequest(
    private val api: UsercameraGroupsApi,
    private val groupId: Int,
    private val cameraUid: String
) : ApiRequest<Void>(Void::class.java) {

    override fun loadDataFromNetwork(): Void? {
        // The response body is never read and null is the only Void result, so a failure surfaces
        // through execute() or checkHttpStatus, not through the return value.
        checkHttpStatus(api.userCameraGroupsCamerasPost(groupId, UserCameraGroupsCamerasPostParams(cameraUid)).execute())
        return null
    }
}
