/*
 * Registers a camera by its RTSP URL only once the repository reports that URL's last check as ok,
 * and also lets callers post a check by its id. A consumer turns any non-ok status into a private
 * marker error. The retry function answers that marker with a three-second timer, after which the
 * check is fetched again, and passes every other error on. Only an ok check reaches the flatMap
 * that posts the camera.
 */
package ru.quadenex.videocomfort.domain.interactor.rtsp

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.RtspCheckType
import io.swagger.server.network.models.UserRoseCamerasPostParamsType
import io.swagger.server.network.models.UserRtspChecksPostParamsType
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.joda.time.DateTimeZone
import unnamed.RtspRepository
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class RtspInteractorImpl @Inject constructor(
    private val rtspRepository: RtspRepository
) : RtspInteractor {

    override fun requestStatus(checkId: String): Observable<ResponseOkType> {
        return rtspRepository.postRtspCheck(UserRtspChecksPostParamsType(checkId))
    }

    override fun requestWithValue(cameraName: String, rtspUrl: String): Observable<String> {
        // cameraGroupUid is always sent as null.
        val videoFileProfileId = null
        // utcOffset is the default zone's current offset in minutes: Joda returns milliseconds, so
        // +3 hours gives 10800000 / 60000 = 180.
        val params = UserRoseCamerasPostParamsType(
            name = cameraName,
            url = rtspUrl,
            cameraGroupUid = videoFileProfileId,
            utcOffset = DateTimeZone.getDefault().getOffset(null) / 60000
        )
        return rtspRepository.getLastRtspCheck(rtspUrl)
            .doOnNext(CheckStatusConsumer)
            .retryWhen(RetryWhenFunction)
            .flatMap { rtspRepository.postRoseCameras(params) }
    }

    /**
     * Marker error used only to request a delayed re-check; any other throwable ends the chain.
     */
    private class WaitingThrowable : Throwable()

    private object CheckStatusConsumer : Consumer<RtspCheckType> {
        override fun accept(type: RtspCheckType) {
            when (type.status) {
                // Any status other than "ok" triggers a delayed retry
                "ok" -> Unit
                else -> throw WaitingThrowable()
            }
        }
    }

    private object RetryWhenFunction : Function<Observable<Throwable>, ObservableSource<*>> {
        private object WaitingDelayFunction : Function<Throwable, Observable<Long>> {
            override fun apply(e: Throwable): Observable<Long> {
                return when (e) {
                    is WaitingThrowable -> Observable.timer(3L, TimeUnit.SECONDS)
                    else -> Observable.error<Long>(e)
                }
            }
        }

        /**
         * Polling has no attempt limit and repeats for as long as the status stays non-ok.
         */
        override fun apply(n: Observable<Throwable>): Observable<Long> {
            return n.flatMap(WaitingDelayFunction)
        }
    }
}
