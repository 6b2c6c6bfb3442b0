package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.CameraType
import javax.inject.Inject

/**
 * The camera with a fresh streamer token and user token from the server, for starting its stream.
 */
class CameraStreamerTokenSource @Inject constructor(
    private val cameras: AuthStore,
    private val tokens: StreamerTokenService
) : CameraTypeSource2 {

    override fun getCameraType(code: String): Observable<CameraType> =
        cameras.getCamera(code).take(1).flatMap { camera ->
            tokens.fetchStreamerToken(code).map { camera.copy(streamerToken = it.streamerToken, utoken = it.utoken) }
        }
}
