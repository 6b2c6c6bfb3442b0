package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.UserCamerasPushToTalkPostType

/**
 * Push-to-talk: starts sending the microphone to a camera, and stops it.
 */
interface CapsUseCase {
    fun startPtt(cameraUid: String, callback: PtzView.PtzCallback): Observable<UserCamerasPushToTalkPostType>

    fun stop()
}
