/*
 * Fetches a camera's type by UID, either paired with the server time or only after a ping to that
 * camera succeeds.
 */
package unnamed

import io.reactivex.Observable

import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.ResponseOkType

import javax.inject.Inject

import org.joda.time.DateTime

internal class CameraRepositoryImpl @Inject constructor(
    private val lowTrafficLiveRepository: DateTimeRemoteSource,
    private val cameraApi: AuthStore
) : CameraTypeSource {


    /**
     * zip pairs the nth server time with the nth camera emission, subscribes to both sources
     * together, and stops once either source completes.
     */
    override fun getCameraTypeWithTimestamp(cameraUid: String): Observable<Pair<DateTime, CameraType>> =
        Observable.zip(
            lowTrafficLiveRepository.getServerTime(cameraUid),
            cameraApi.getCamera(cameraUid),
            TimeCameraZipFunction
        )

    /**
     * getCamera is called inside the block passed to flatMap after ping, not when this method runs.
     */
    override fun getCameraType(cameraUid: String): Observable<CameraType> =
        lowTrafficLiveRepository
            .ping(cameraUid)
            .flatMap { cameraApi.getCamera(cameraUid) }
}
