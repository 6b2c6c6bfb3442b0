/*
 * Implements camera operations over the injected store. Plain calls pass straight through.
 * Clip-based queries first take one list of all cameras and then read each camera's remaining or
 * total clips, using findCamera's result when present and the store otherwise. loadCameras and
 * hasCameras use those counts to keep only cameras with clips left or to report whether any
 * remain. attachCameras sends the device's UTC offset and repeats the request every five seconds
 * until the response carries a camera uid.
 */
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
        // Cameras without a uid are dropped. flatMapSingle may emit out of order, so the result
        // order can differ from the store's. Clip counts 3, 0, 2 keep the first and third cameras.
        return getAllCameras()
            .flatMap { cameras ->
                Observable.fromIterable(cameras.mapNotNull { it.uid })
                    .flatMapSingle { cameraUid ->
                        getRemainingClips(cameraUid)
                            .map { clipsRemaining ->
                                clipsRemaining to cameras.first { it.uid == cameraUid }
                            }
                    }
                    .toList()
                    .map {
                        it.filter { (clipsRemaining, _) -> clipsRemaining > 0 }
                            .map { (_, camera) -> camera }
                    }
            }
    }

    override fun deleteCamera(uid: String): Observable<CameraType.KindEnum> {
        // findCamera runs synchronously, so a missing camera throws at once instead of yielding a
        // failing Observable. The emitted kind is read before the delete.
        return findCamera(uid)?.let { type ->
            cameraRepository.deleteCamera(uid).map { type.kind }
        } ?: throw Throwable("Camera with id $uid not found in cache!")
    }

    override fun fetchCamera(uid: String): Observable<CameraType?> =
        cameraRepository.getCameras(false)
            .map { it.find { camera -> camera.uid == uid } }

    override fun findCamera(uid: String): CameraType? = cameraRepository.findCamera(uid)

    override fun getCameras(): Observable<List<CameraType>> = cameraRepository.getCameras(false)

    override fun getCamera(uid: String): Observable<CameraType> = cameraRepository.getCamera(uid)

    override fun updateCamera(uid: String, alwaysOn: Boolean): Observable<CameraType> {
        // Only ALWAYS_ON or ALWAYS_OFF is sent, and the second constructor argument is always
        // null.
        val modeEnum = when (alwaysOn) {
            true -> UserCamerasModePutParams.ModeEnum.ALWAYS_ON
            else -> UserCamerasModePutParams.ModeEnum.ALWAYS_OFF
        }.let { UserCamerasModePutParams(it, null) }
        return cameraRepository.setUserCamerasMode(
            cameraUid = uid,
            modeParams = modeEnum
        )
    }

    override fun renameCamera(
        id: String,
        name: String
    ): Observable<CameraType> {
        val newCameraName = UserCamerasUpdateBody().also { it.name = name }
        return cameraRepository.updateCamera(
            cameraUid = id,
            updateBody = newCameraName
        )
    }

    override fun hasCameras(): Single<Boolean> {
        // True when the sum over all cameras is positive. With no cameras the sum is 0, so the
        // result is false.
        return getRemainingClipsCount()
            .map { remainingClips -> remainingClips > 0 }
    }

    // Uses up one clip: the tariff remainder is set to the camera's remaining clips minus one
    override fun evictCamera(uid: String) {
        findCamera(uid)?.let { camera ->
            val clipsRemaining = camera.clipsRemaining
            // With 0 clips left nothing changes, while 3 clips set the remainder to 2. Only the
            // object from findCamera is changed, and no store call is made.
            if (clipsRemaining > 0) camera.tariffRemainder?.let { remainder ->
                remainder.clipsCount = clipsRemaining - 1
            }
        }
    }

    /**
     * Takes only the first list the store emits. An empty stream fails with
     * NoSuchElementException.
     */
    fun getAllCameras(): Single<List<CameraType>> =
        cameraRepository.getCameras(true)
            .firstOrError()

    fun getRemainingClipsCount(): Single<Int> {
        return getAllCameras()
            .map { cameras -> cameras.mapNotNull { it.uid } }
            .flatMap { camerasId ->
                Observable.fromIterable(camerasId)
                    .flatMapSingle { getRemainingClips(it) }
                    .toList()
            }
            .map { it.sum() }
    }

    /**
     * concatMapSingle keeps camera order. The third argument is total minus remaining, so total 10
     * with remaining 4 gives 4, 6, 10.
     */
    override fun getRemainingClips(): Single<List<CameraInteractor.RemainingClipsInfo>> {
        return getAllCameras()
            .flatMap { cameras ->
                Observable.fromIterable(cameras.mapNotNull { it.uid })
                    .concatMapSingle { camId ->
                        PairZipper.zip(
                            getRemainingClips(camId),
                            getTotalClips(camId)
                        ).map { (remaining, totalClips) ->
                            CameraInteractor.RemainingClipsInfo(
                                camId,
                                remaining,
                                totalClips - remaining,
                                totalClips
                            )
                        }
                    }
                    .toList()
            }
    }

    /**
     * Uses findCamera's result when present, otherwise the first camera from getCamera, and fails
     * if that emits nothing.
     */
    fun getRemainingClips(cameraUid: String): Single<Int> =
        (findCamera(cameraUid)?.let { Single.just(it) } ?: getCamera(cameraUid).firstOrError())
            .map { camera -> camera.clipsRemaining }

    fun getTotalClips(cameraUid: String): Single<Int> =
        (findCamera(cameraUid)?.let { Single.just(it) } ?: getCamera(cameraUid).firstOrError())
            .map { camera -> camera.totalClips }

    override fun attachCameras(
        cameraGroupId: Int?,
        token: String?,
        name: String?,
        comment: String?
    ): Observable<UserCamerasAttachResponseType> {
        // getOffset(null) uses the current instant, and dividing milliseconds by 60000 gives
        // minutes: UTC+3 is 10800000 / 60000 = 180.
        val offset = DateTimeZone.getDefault().getOffset(null) / 60000
        val param =
            UserCamerasAttachParamsType(name, comment, token, offset, cameraGroupId)

        // A response without a camera uid becomes WaitingThrowable, which lets retryWhen tell it
        // apart from real errors.
        return cameraRepository.attachCamera(param)
            .doOnNext { response ->
                response.responseCameraUid ?: throw WaitingThrowable()
            }
            .retryWhen { errors ->
                errors.flatMap { throwable ->
                    when (throwable) {
                        is WaitingThrowable -> {
                            // the camera has no uid yet: ask again in 5 seconds
                            Observable.timer(5, TimeUnit.SECONDS)
                        }

                        else -> Observable.error(throwable)
                    }
                }
            }
    }

    /**
     * Private and used only to signal the waiting case to retryWhen.
     */
    private class WaitingThrowable : Throwable()
}
