/*
 * Declares the user's camera operations, each server call returned as an RxJava Observable, plus
 * one synchronous lookup.
 */
package unnamed

import io.reactivex.Observable
import io.swagger.server.model.UserCamerasModePutParams
import io.swagger.server.model.UserCamerasUpdateBody
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserCamerasAttachParamsType
import io.swagger.server.network.models.UserCamerasAttachResponseType

/**
 * The user's cameras: the session's cached list and the camera calls that keep it current.
 */
interface AuthStore {
    fun deleteCamera(cameraUid: String): Observable<ResponseOkType>
    fun getCamera(cameraUid: String): Observable<CameraType>
    /**
     * Unlike getCamera, this returns at once without an Observable, and its type lets it give null
     * when no camera matches.
     */
    fun findCamera(cameraUid: String): CameraType?
    fun getCameraData(uid: String?, lastCameraStartTime: Double?): Observable<CameraData>
    /**
     * The caller chooses with useLocalCache whether a cached list may answer.
     */
    fun getCameras(useLocalCache: Boolean): Observable<List<CameraType>>
    fun setUserCamerasMode(cameraUid: String, modeParams: UserCamerasModePutParams): Observable<CameraType>
    fun updateCamera(cameraUid: String, updateBody: UserCamerasUpdateBody): Observable<CameraType>
    fun attachCamera(attachParams: UserCamerasAttachParamsType): Observable<UserCamerasAttachResponseType>
}
