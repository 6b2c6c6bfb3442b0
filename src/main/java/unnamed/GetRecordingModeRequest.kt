/*
 * Asks the server for one camera's recording mode and reduces it to a Boolean, boxed as
 * java.lang.Boolean for the base request class.
 */
package unnamed

import io.swagger.server.api.UsercamerasApi
import io.swagger.server.model.UserCamerasModeGetResponse
import ru.quadenex.videocomfort.network.ApiRequest

/** Whether the camera records to its memory card (GET v1/user/cameras/{camera_uid}/recording_mode.json): mode always_on. */
class GetRecordingModeRequest(
    private val api: UsercamerasApi,
    private val cameraUid: String
) : ApiRequest<Boolean>(Boolean::class.javaObjectType) {

    override fun loadDataFromNetwork(): Boolean {
        // Only the camera uid is given; the second argument stays null.
        val response = api.userCamerasRecordingModeGet(cameraUid, null).execute()
        checkHttpStatus(response)
        validateNotNull(response.body())
        // Any other mode value yields false.
        return response.body()!!.mode == UserCamerasModeGetResponse.ModeEnum.ALWAYS_ON
    }
}
