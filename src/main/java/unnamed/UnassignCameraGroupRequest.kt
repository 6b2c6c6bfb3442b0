/*
 * Runs the delete synchronously inside loadDataFromNetwork and yields no value.
 */
package unnamed

import io.swagger.server.api.UsercameraGroupsApi
import ru.quadenex.videocomfort.network.ApiRequest

/** Takes the camera out of the group (DELETE v1/user/camera_groups/{camera_group_id}/cameras/{uid}.json). */
class UnassignCameraGroupRequest(
    private val api: UsercameraGroupsApi,
    private val groupId: Int,
    private val cameraUid: String
) : ApiRequest<Void>(Void::class.java) {

    override fun loadDataFromNetwork(): Void? {
        // The response goes only to checkHttpStatus and its body is never read. Null is the sole
        // value a Void result can have.
        checkHttpStatus(api.userCameraGroupsCamerasDelete(groupId, cameraUid).execute())
        return null
    }
}
