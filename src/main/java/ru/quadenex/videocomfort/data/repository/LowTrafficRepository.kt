/*
 * Sends keep-low-traffic-live requests for one camera id.
 */
package ru.quadenex.videocomfort.data.repository

import io.reactivex.Observable
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.repository.UserCamerasApiRepository
import javax.inject.Inject
import org.joda.time.DateTime
import unnamed.DateTimeRemoteSource

/**
 * Keep-low-traffic-live calls for a camera: the POST response carries the
 * time the mode switches off.
 */
class LowTrafficRepository @Inject constructor(
    private val userCamerasApi: UserCamerasApiRepository
) : DateTimeRemoteSource {

    /**
     * ping issues the keep-low-traffic-live DELETE call and passes its response through.
     */
    override fun ping(cameraId: String): Observable<ResponseOkType> =
        userCamerasApi.userCamerasKeepLowTrafficLiveDelete(cameraId)

    /**
     * Issues the POST and emits the parsed offAt time from the response.
     */
    override fun getServerTime(cameraId: String): Observable<DateTime> =
        userCamerasApi.userCamerasKeepLowTrafficLivePost(cameraId).map(LowTrafficOffAtMapper.instance)
}
