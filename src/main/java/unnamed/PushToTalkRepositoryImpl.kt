/*
 * Starts and stops push-to-talk for a camera, keeping audio recording and pttSettings in step.
 * startPtt turns recording on and builds request params from the current settings. On each server
 * reply, it hands the callback to pttSettings and stores the reply's url as the settings'
 * cameraUid. stop turns recording off, clears the callback and resets the settings.
 */
package unnamed

import io.reactivex.Observable

import io.swagger.server.model.UserCamerasPushToTalkPostParams
import io.swagger.server.network.models.UserCamerasPushToTalkPostType

import javax.inject.Inject

/**
 * Класс реализует интерфейс для управлением пушом
 */

internal class PushToTalkRepositoryImpl @Inject constructor(
    private val pttRepository: PushToTalkApi,
    private val pttSettings: PtzView,
    private val audioController: AudioController
) : CapsUseCase {

    override fun stop() {
        audioController.setRecording(false)
        pttSettings.execute(null)
        pttSettings.reset()
    }

    override fun startPtt(cameraUid: String, callback: PtzView.PtzCallback): Observable<UserCamerasPushToTalkPostType> {
        // Recording turns on as soon as startPtt is called, before the returned Observable is
        // subscribed.
        audioController.setRecording(true)
        val params = UserCamerasPushToTalkPostParams(
            pttSettings.speed,
            pttSettings.positionId,
            pttSettings.cameraUid,
            pttSettings.positionCount
        )

        return pttRepository
            .startPushToTalk(cameraUid, params)
            .doOnNext(
                Consumer {

                    // A reply with no url throws inside doOnNext, so the stream ends with an error
                    // and the callback is never set.
                    val rtspUri = it.url
                        ?: throw Throwable("Ptt URL is null!")

                    pttSettings.execute(callback)
                    pttSettings.cameraUid = rtspUri
                }
            )
    }
}
