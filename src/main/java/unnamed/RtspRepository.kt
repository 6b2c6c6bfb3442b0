package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.RtspCheckType
import io.swagger.server.network.models.UserRoseCamerasPostParamsType
import io.swagger.server.network.models.UserRtspChecksPostParamsType

/**
 * The server's check of an RTSP camera's stream, and adding the camera once the check passed.
 */
interface RtspRepository {
    fun postRtspCheck(type: UserRtspChecksPostParamsType): Observable<ResponseOkType>
    fun getLastRtspCheck(cameraId: String): Observable<RtspCheckType>
    fun postRoseCameras(type: UserRoseCamerasPostParamsType): Observable<String>
}
