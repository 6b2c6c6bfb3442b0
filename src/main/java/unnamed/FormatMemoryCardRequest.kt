/*
 * Asks the server to format one camera's memory card, synchronously, and yields no value.
 */
package unnamed

import io.swagger.server.api.UsercamerasApi
import ru.quadenex.videocomfort.network.ApiRequest

/** Formats the camera's memory card (POST v1/user/cameras/{camera_uid}/memory_card/format.json). */
class FormatMemoryCardRequest(
    private val api: UsercamerasApi,
    private val cameraUid: String
) : ApiRequest<Void>(Void::class.java) {

    override fun loadDataFromNetwork(): Void? {
        // Only the status is checked. The response body is ignored, and null is returned for Void.
        checkHttpStatus(api.userCamerasMemoryCardFormatPost(cameraUid).execute())
        return null
    }
}
