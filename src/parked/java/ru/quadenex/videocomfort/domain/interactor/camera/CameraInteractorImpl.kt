package ru.quadenex.videocomfort.domain.interactor.camera

import io.reactivex.Observable
import io.reactivex.Single
import io.swagger.server.model.UserCamerasModePutParams
import io.swagger.server.model.UserCamerasUpdateBody
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.UserCamerasAttachParamsType
import io.swagger.server.network.models.UserCamerasAttachResponseType
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.joda.time.DateTimeZone
import unnamed.AuthStore
import unnamed.PairZipper

class CameraInteractorImpl @Inject constructor(
    private val cameraRepository: AuthStore
) : CameraInteractor {
    override fun loadCameras(): Single<List<CameraType>> {
        return getAllCameras()
            .a { cameras ->
                n.a(cameras.mapNotNull { it.uid })
                    .f { cameraUid ->
                        getRemainingClips(cameraUid)
                            .f { clipsRemaining ->
                                clipsRemaining to cameras.first { it.uid == cameraUid }
                            }
                    }
                    .h()
                    .f {
                        // Cameras with zero or negative remaining clips are dropped here. Cameras
                        // with a null uid were already dropped by mapNotNull.
                        it.filter { (clipsRemaining, _) -> clipsRemaining > 0 }
                            .map { (_, camera) -> camera }
                    }
            }
    }

    override fun deleteCamera(uid: String): Observable<CameraType.KindEnum> {
        // Checks the cache only. A miss throws at call time rather than through the returned
        // stream.
        return findCamera(uid)?.let { type ->
            cameraRepository.deleteCamera(uid).g { type.kind }
        } ?: throw Throwable("Camera with id $uid not found in cache!")
    }

    override fun fetchCamera(uid: String): Observable<CameraType?> =
        cameraRepository.getAllCameras(false)
            .g { it.find { camera -> camera.uid == uid } }

    override fun findCamera(uid: String): CameraType? = cameraRepository.getCameraFromCache(uid)

    override fun getCameras(): Observable<List<CameraType>> = cameraRepository.getAllCameras(false)

    override fun getCamera(uid: String): Observable<CameraType> = cameraRepository.getCamera(uid)

    override fun updateCamera(uid: String, alwaysOn: Boolean): Observable<CameraType> {
        val modeEnum = when (alwaysOn) {
            true -> UserCamerasModePutParams.ModeEnum.ALWAYS_ON
            else -> UserCamerasModePutParams.ModeEnum.ALWAYS_OFF
        }.let { UserCamerasModePutParams(it, null) }
        return cameraRepository.setCameraMode(
            id = uid,
            body = modeEnum
        )
    }

    override fun renameCamera(
        id: String,
        name: String
    ): Observable<CameraType> {
        // Only the name is set, and the other fields of the body keep their defaults.
        val newCameraName = UserCamerasUpdateBody().also { it.name = name }
        return cameraRepository.updateCamera(
            id = id,
            body = newCameraName
        )
    }

    override fun hasCameras(): Single<Boolean> {
        return getRemainingClipsCount()
            .f { remainingClips -> remainingClips > 0 }
    }

    // Uses up one clip: the tariff remainder is set to the camera's remaining clips minus one
    override fun evictCamera(uid: String) {
        findCamera(uid)?.let { camera ->
            val clipsRemaining = camera.clipsRemaining
            // Changes the cached camera in place. With 3 clips left the remainder becomes 2. At 0
            // left, or with no tariffRemainder, nothing changes.
            if (clipsRemaining > 0) camera.tariffRemainder?.let { remainder ->
                remainder.clipsCount = clipsRemaining - 1
            }
        }
    }

    fun getAllCameras(): Single<List<CameraType>> =
        cameraRepository.getAllCameras(true)
            .b()

    fun getRemainingClipsCount(): Single<Int> {
        return getAllCameras()
            .f { cameras -> cameras.mapNotNull { it.uid } }
            .a { camerasId ->
                n.a(camerasId)
                    .f { getRemainingClips(it) }
                    .h()
            }
            .f { it.sum() }
    }

    override fun getRemainingClips(): Single<List<CameraInteractor.RemainingClipsInfo>> {
        return getAllCameras()
            .a { cameras ->
                n.a(cameras.mapNotNull { it.uid })
                    .a { camId ->
                        PairZipper.zip(
                            getRemainingClips(camId),
                            getTotalClips(camId)
                        ).f { (remaining, totalClips) ->
                            CameraInteractor.RemainingClipsInfo(
                                camId,
                                remaining,
                                totalClips - remaining,
                                totalClips
                            )
                        }
                    }
                    .h()
            }
    }

    fun getRemainingClips(cameraUid: String): Single<Int> =
        (findCamera(cameraUid)?.let { t.b(it) } ?: getCamera(cameraUid).b())
            .f { camera -> camera.clipsRemaining }

    fun getTotalClips(cameraUid: String): Single<Int> =
        (findCamera(cameraUid)?.let { t.b(it) } ?: getCamera(cameraUid).b())
            .f { camera -> camera.totalClips }

    override fun attachCameras(
        cameraGroupId: Int?,
        token: String?,
        name: String?,
        comment: String?
    ): Observable<UserCamerasAttachResponseType> {
        // The offset is in minutes, taken at the current instant. UTC+3 gives 10800000 ms / 60000
        // = 180. Integer division drops any leftover seconds.
        val offset = DateTimeZone.getDefault().getOffset(null) / 60000
        val param =
            UserCamerasAttachParamsType(name, comment, token, offset, cameraGroupId)

        return cameraRepository.attachCamera(param)
            .a { response ->
                response.responseCameraUid ?: throw WaitingThrowable()
            }
            .j { errors ->
                errors.c { throwable ->
                    when (throwable) {
                        is WaitingThrowable -> {
                            // the camera has no uid yet: ask again in 5 seconds
                            n.d(5, TimeUnit.SECONDS)
                        }

                        else -> n.a(throwable)
                    }
                }
            }
    }

    /**
     * This is private, so only this class's attach mapping throws it.
     */
    private class WaitingThrowable : Throwable()
}
