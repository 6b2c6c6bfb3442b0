/*
 * Sends one blocking PUT that sets a camera's recording mode to ALWAYS_ON when enabled is true and
 * to ALWAYS_OFF otherwise. The HTTP status is checked, and no data is returned.
 */
package unnamed

import io.swagger.server.api.UsercamerasApi
import io.swagger.server.model.UserCamerasModePutParams
import ru.quadenex.videocomfort.network.ApiRequest

/** Switches recording to the memory card on (always_on) or off (PUT v1/user/cameras/{camera_uid}/recording_mode.json). */
class SetRecordingModeRequest(
    private val api: UsercamerasApi,
    private val cameraUid: String,
    private val enabled: Boolean
) : ApiRequest<Void>(Void::class.java) {

    override fun loadDataFromNetwork(): Void? {
        val mode = if (enabled) UserCamerasModePutParams.ModeEnum.ALWAYS_ON else UserCamerasModePutParams.ModeEnum.ALWAYS_OFF
        checkHttpStatus(api.userCamerasRecordingModePut(cameraUid, UserCamerasModePutParams(mode, null)).execute())
        // Null is the only value of Void, so callers of this ApiRequest<Void> receive no result.
        return null
    }
}
