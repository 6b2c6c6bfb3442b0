/*
 * Blocking request that sends a camera's ownership settings and yields no value.
 */
package unnamed

import io.swagger.server.api.UsercamerasApi
import io.swagger.server.model.CameraOwnership
import ru.quadenex.videocomfort.network.ApiRequest

/** Saves the camera's push settings (PUT v1/user/cameras/{camera_uid}/ownership.json). */
class CameraOwnershipRequest(
    private val api: UsercamerasApi,
    private val cameraUid: String,
    private val ownership: CameraOwnership
) : ApiRequest<Void>(Void::class.java) {

    /**
     * execute() runs the call synchronously on the calling thread.
     */
    override fun loadDataFromNetwork(): Void? {
        checkHttpStatus(api.userCamerasOwnershipSet(cameraUid, ownership).execute())
        // Void has no instance, so the result is always null.
        return null
    }
}
