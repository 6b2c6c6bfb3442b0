/*
 * Serves camera data to the app by combining UserCamerasApiRepository network calls with the
 * camera list kept in the shared SessionState cache. Reads either return the cache or fetch from
 * the server and write the result back into it. Calls that change a camera re-read it through
 * getCamera, so the cache follows the server. getCameraData and the private resolver also pick
 * which camera to show, and store the chosen camera uid and start time in AppPreferences so a
 * later call can resume it.
 */
package ru.quadenex.videocomfort.data.repository

import io.reactivex.Observable
import io.swagger.server.CollectionFormats
import io.swagger.server.model.UserCamerasModePutParams
import io.swagger.server.model.UserCamerasUpdateBody
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserCamerasAttachParamsType
import io.swagger.server.network.models.UserCamerasAttachResponseType
import io.swagger.server.network.models.lowTrafficMode
import io.swagger.server.network.repository.UserCamerasApiRepository
import kotlin.text.equals
import ru.quadenex.videocomfort.AppPreferences
import ru.quadenex.videocomfort.data.exception.local.video.NoCameraException
import ru.quadenex.videocomfort.data.exception.local.video.NoLiveException
import ru.quadenex.videocomfort.model.CameraHelper
import ru.quadenex.videocomfort.model.RolePermissions
import ru.quadenex.videocomfort.model.SessionState
import unnamed.AuthStore
import unnamed.CameraData
import javax.inject.Inject

class CameraRepositoryImpl @Inject constructor(
    private val userCamerasApiRepository: UserCamerasApiRepository,
    private val cache: SessionState
) : AuthStore {

    companion object

    // Falls back to the last opened camera, then to the first cached one
    private fun resolveCameraData(uid: String?, lastCameraStartTime: Double?): CameraData {
        // When no camera is found, the CameraData is returned with its defaults, and callers test
        // for that with camera == null.
        val cameraData = CameraData()
        var camera: CameraType? = CameraHelper.findCameraByUid(cache, uid)
        var lastCameraUid: String? = uid
        var startTime: Double? = lastCameraStartTime

        // The saved start time is used only when the saved camera is still cached. Otherwise
        // startTime becomes null, so the first-camera fallback below also gets a null start time.
        if (camera == null) {
            val savedCameraUid = AppPreferences.getLastCameraUid()
            camera = if (savedCameraUid != null) CameraHelper.findCameraByUid(cache, savedCameraUid) else null
            lastCameraUid = savedCameraUid
            startTime = if (camera != null) AppPreferences.getStartTime() else null
        }
        if (camera == null) {
            val cameras = cache.cameras
            if (cameras.isNotEmpty()) {
                camera = cameras[0]
                lastCameraUid = camera?.uid
            } else {
                lastCameraUid = null
            }
        }

        if (camera != null) {
            // Preferences are written only when the chosen uid differs from the saved one,
            // ignoring case. Reopening the same camera leaves the saved start time untouched.
            if (lastCameraUid != null && !lastCameraUid.equals(AppPreferences.getLastCameraUid(), true)) {
                AppPreferences.setLastCameraUid(lastCameraUid)
                AppPreferences.setStartTime(startTime)
            }

            cameraData.camera = camera
            cameraData.startTime = startTime
            cameraData.lowTrafficMode = camera.lowTrafficMode()
        }

        return cameraData
    }

    override fun deleteCamera(cameraUid: String): Observable<ResponseOkType> {
        return userCamerasApiRepository.deleteCamera(cameraUid)
            .doOnNext {
                CameraHelper.removeCameraByUid(cache, cameraUid)
            }
    }

    override fun getCamera(cameraUid: String): Observable<CameraType> {
        // The index request is filtered to this single uid, so the first camera returned is taken
        // as the requested one. A null camera list becomes an error in FirstCameraExtractor.
        val uri = CollectionFormats.CSVParams(cameraUid)
        return userCamerasApiRepository.userCamerasIndexV2(null, uri, null, null, null, null, null, null, null)
            .map(FirstCameraExtractor)
            .doOnNext{if (it != null) cache.updateCamera(it)}
    }

    /**
     * Looks only at the cache, comparing uids case-sensitively, and returns null for a camera that
     * was never loaded.
     */
    override fun findCamera(cameraUid: String): CameraType? {
        return cache.cameras.find { it.uid == cameraUid }
    }

    override fun getCameraData(uid: String?, lastCameraStartTime: Double?): Observable<CameraData> {
        return Observable.create<CameraData> {
            // The permission check runs at subscription. The thrown NoLiveException reaches the
            // subscriber through onError, and the server request is never made.
            if (!RolePermissions.canWatchLive(cache)) throw NoLiveException()

            val cameraData = resolveCameraData(uid, lastCameraStartTime)
            // A cached camera is emitted only when one resolves. Calling onComplete either way
            // lets concatWith start the server request, so a subscriber can receive up to two
            // CameraData values.
            if (cameraData.camera != null)
                it.onNext(cameraData)

            it.onComplete()
        }.concatWith(
            userCamerasApiRepository.userCamerasIndexV2(null, null, null, null, null, null, 100_0000, null, null)
                .map { response ->
                    cache.cameras = response.cameras ?: listOf()
                    // Resolution runs again after the cache is replaced, with a null list becoming
                    // empty. If even the fallbacks find nothing, the stream fails with
                    // NoCameraException.
                    val cameraData = resolveCameraData(uid, lastCameraStartTime)
                    if (cameraData.camera == null) throw NoCameraException()
                    cameraData
                }
        )
    }

    override fun getCameras(useLocalCache: Boolean): Observable<List<CameraType>> {
        val cached = cache.cameras
        // An empty cache goes to the server even when useLocalCache is true.
        return if (useLocalCache && cached.isNotEmpty()) {
            Observable.just(cached)
        } else {
            // This uses the same request arguments as getCameraData, and a response with a null
            // list leaves the cache as it was.
            userCamerasApiRepository.userCamerasIndexV2(null, null, null, null, null, null, 100_0000, null, null)
                .doOnNext { response ->
                    response.cameras?.let { cache.cameras = it.toMutableList() }
                }
                .map(CamerasExtractor)
        }
    }

    override fun setUserCamerasMode(cameraUid: String, modeParams: UserCamerasModePutParams):
            Observable<CameraType> {
        // The mode change result is discarded, and the camera is re-read with getCamera, which
        // also refreshes the cache.
        return userCamerasApiRepository.userCamerasModePut(cameraUid, modeParams)
            .flatMap { getCamera(cameraUid) }
    }

    override fun updateCamera(cameraUid: String, updateBody: UserCamerasUpdateBody): Observable<CameraType> {
        return userCamerasApiRepository.userCamerasUpdate(cameraUid, updateBody)
            .flatMap { getCamera(cameraUid) }
            .doOnNext { camera -> cache.updateCamera(camera) }
    }

    override fun attachCamera(attachParams: UserCamerasAttachParamsType): Observable<UserCamerasAttachResponseType> {
        // The attach result is only mapped, and the camera cache is not touched here.
        return userCamerasApiRepository.userCamerasAttach(attachParams)
            .map(AttachResponseMapper)
    }
}
