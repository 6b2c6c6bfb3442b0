/*
 * Implements CameraApi for pan-tilt-zoom control by wrapping UserCamerasRxApi calls in RxJava
 * types and turning server states into typed errors with messages from ResourceProvider. Each
 * operation that takes a nullable camera UID fails at once through missingCameraUidObservable or
 * missingCameraUidCompletable when it is null. Lock handling sits at the center: isCameraAvailable
 * reads the lock status and takes the lock if it is free, and savePtzPosition and setPtzSimple
 * send their request only after it emits. Direction, focus and zoom requests build PtzCommand
 * values locally without network calls, and movePtzDirection first adjusts the direction to the
 * image flip style.
 */
package unnamed

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.swagger.server.model.UserCamerasPtzPositionPutParams
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.ImageSettingsStructType
import io.swagger.server.network.models.ImageSettingsStructType.FlipStyleEnumType
import io.swagger.server.network.models.UserCamerasPtzPositions
import io.swagger.server.network.models.body.UserCamerasPtzFocusPutParamsType
import io.swagger.server.network.models.body.UserCamerasPtzLockPutParamsType
import io.swagger.server.network.models.body.UserCamerasPtzLockPutParamsType.LockActionEnum
import io.swagger.server.network.models.body.UserCamerasPtzPositionsCreateParamsType
import io.swagger.server.network.models.body.UserCamerasPtzSimplePutParamsType
import io.swagger.server.network.models.body.UserCamerasPtzSimplePutParamsType.PtzActionEnum

import retrofit2.HttpException

import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.data.exception.local.ptz.CameraNoPtzException
import ru.quadenex.videocomfort.data.exception.local.ptz.EmptyCameraPositionNameException
import ru.quadenex.videocomfort.data.exception.local.ptz.LockException
import ru.quadenex.videocomfort.data.exception.local.ptz.PtzNoLiveException
import ru.quadenex.videocomfort.data.exception.local.ptz.PtzNoPlayException
import ru.quadenex.videocomfort.data.exception.local.ptz.PtzPermissionException
import ru.quadenex.videocomfort.data.exception.local.ptz.PtzWaitException
import ru.quadenex.videocomfort.screens.video.ptz.DirectionalView.OnDirectionListener.PtzDirection
import ru.quadenex.videocomfort.screens.video.ptz.PtzControlPanel.PtzListener.PtzUpdown
import ru.quadenex.videocomfort.utility.NullableUnboxKt.unboxBoolean

/**
 * ptzAllowed is read only by updateCameraFlags, and resources supplies every error message built
 * here.
 */
class PtzRepositoryImpl(private val api: UserCamerasRxApi,
                        private val resources: ResourceProvider,
                        private val ptzAllowed: Boolean) : CameraApi {

    /**
     * Emits one Boolean per lock-status emission: true after a free lock is taken, false when the
     * current user already holds it, and a LockException error when another user holds it.
     */
    override fun isCameraAvailable(cameraUid: String?): Observable<Boolean> {
        return when (cameraUid) {
            null -> missingCameraUidObservable()
            else -> api.userCamerasPtzLockStatusGet(cameraUid).flatMapSingle { status ->
                val lockedBy = status.lockedBy
                if (lockedBy != null && !lockedBy.me) {
                    Single.error<Boolean>(LockException(resources.getString(R.string.ptz_locked_by_another)))
                } else if (lockedBy == null) {
                    val params = UserCamerasPtzLockPutParamsType()
                    params.lockAction = LockActionEnum.LOCK
                    api.userCamerasPtzLockPut(cameraUid, params).toSingleDefault(true)
                } else {
                    // The current user already holds the lock, so no new lock request is sent.
                    // savePtzPosition and setPtzSimple still send their request and pass this
                    // false on.
                    Single.just<Boolean>(false)
                }
            }
        }
    }

    /**
     * Sends UNLOCK straight away without reading the lock status first.
     */
    override fun resetCamera(cameraUid: String?): Completable {
        return when (cameraUid) {
            null -> missingCameraUidCompletable()
            else -> {
                val params = UserCamerasPtzLockPutParamsType().apply {
                    lockAction = LockActionEnum.UNLOCK
                }

                api.userCamerasPtzLockPut(cameraUid, params)
            }
        }
    }

    /**
     * Reads the lock status only and completes unless another user holds the lock; no further
     * request is made here.
     */
    override fun rebootCamera(cameraUid: String?): Completable {
        return when (cameraUid) {
            null -> missingCameraUidCompletable()
            else -> api.userCamerasPtzLockStatusGet(cameraUid).flatMapCompletable { status ->
                val lockedBy = status.lockedBy
                if (lockedBy != null && !lockedBy.me) {
                    Completable.error(LockException(resources.getString(R.string.ptz_locked_by_another)))
                } else {
                    Completable.complete()
                }
            }
        }
    }

    /**
     * Runs its checks in order inside Completable.create, where a thrown exception becomes
     * onError, so only the first failing condition is reported. For example, ptzAllowed false with
     * isLive false yields PtzPermissionException alone.
     */
    override fun updateCameraFlags(cameraType: CameraType, isLive: Boolean, isPlay: Boolean, isWait: Boolean): Completable {
        return Completable.create { s ->
            val hasPTZ = cameraType.isPtz
            val hasVideoStream = cameraType.rtspUrl == null

            if (!ptzAllowed) {
                throw PtzPermissionException()
            }

            // Fails when the camera is not PTZ or its rtspUrl is non-null.
            if (!hasPTZ || !hasVideoStream) {
                throw CameraNoPtzException()
            }

            if (!isLive) {
                throw PtzNoLiveException()
            }
            if (!isPlay) {
                throw PtzNoPlayException()
            }
            // isWait works the other way round from the flags above: true is the failing case.
            if (isWait) {
                throw PtzWaitException()
            }

            s.onComplete()
        }
    }

    /**
     * The camera UID is handed to FocusCommandEmitter as its action string, so only a UID equal to
     * "focus_out" yields -1, and any other value yields 1.
     */
    override fun getCameraPtz(cameraUid: String): Flowable<PtzCommand> {
        return Flowable.create(FocusCommandEmitter(cameraUid), BackpressureStrategy.BUFFER)
    }

    override fun userCamerasPtzPositionsDelete(cameraUid: String, positionId: Int): Completable {
        return api.userCamerasPtzPositionsDelete(cameraUid, positionId)
    }

    /**
     * Creates a position named positionName through the positions-create call. A null or empty
     * name fails with EmptyCameraPositionNameException before any request is sent.
     */
    override fun renameCamera(cameraUid: String?, positionName: CharSequence?): Completable {
        return when (cameraUid) {
            null -> missingCameraUidCompletable()
            else -> {
                if (positionName.isNullOrEmpty()) {
                    // This return leaves the whole function, so the create call is skipped.
                    return Completable.error(EmptyCameraPositionNameException(resources.getString(R.string.ptz_empty_name_exception)))
                }
                api.userCamerasPtzPositionsCreate(cameraUid, UserCamerasPtzPositionsCreateParamsType().apply {
                    name = positionName.toString()
                })
            }
        }
    }

    override fun gotoPtzPosition(cameraUid: String, positionId: Int): Completable {
        val params = UserCamerasPtzPositionPutParams()
        params.positionId = positionId

        return api.userCamerasPtzPositionPut(cameraUid, params)
    }

    override fun userCamerasPtzPositionsIndex(cameraUid: String): Observable<UserCamerasPtzPositions> {
        return api.userCamerasPtzPositionsIndex(cameraUid)
    }

    /**
     * Unwraps imageSettings from each response; a response without them fails the stream with
     * IllegalStateException.
     */
    override fun getUserCamerasImageSettings(cameraUid: String?): Observable<ImageSettingsStructType>{
        return when(cameraUid){
            null -> missingCameraUidObservable()
            else -> api.getUserCamerasImageSettings(cameraUid).map { r ->
                r.imageSettings ?: throw IllegalStateException(resources.getString(R.string.ptz_no_image_settings))
            }
        }
    }

    /**
     * Emits ManualFocusMapper's result for each focus-settings response: true only for MANUAL mode
     * with availableManualFocus set.
     */
    override fun setCameraEnabled(cameraUid: String?, availableManualFocus: Boolean): Observable<Boolean> {
        return when (cameraUid) {
            null -> missingCameraUidObservable()
            else -> api.getUserCamerasFocusSettings(cameraUid).map(ManualFocusMapper(availableManualFocus))
        }
    }

    // Adjusts the requested direction to the camera's image flip style
    private fun mirrorDirection(direction: PtzDirection, flipStyle: FlipStyleEnumType?): PtzDirection {
        // Comparisons ignore case. NONE is tested before CENTER, and a style matching neither
        // leaves the direction as it is. For example, NONE with UP gives DOWN, and CENTER with
        // LEFT gives RIGHT.
        val style = flipStyle?.value
        val isFlipCenter = unboxBoolean(style.equals(FlipStyleEnumType.CENTER.value, ignoreCase = true))
        val isFlipNone = unboxBoolean(style.equals(FlipStyleEnumType.NONE.value, ignoreCase = true))
        return when {
            isFlipNone -> when (direction) {
                PtzDirection.UP -> PtzDirection.DOWN
                PtzDirection.DOWN -> PtzDirection.UP
                else -> direction
            }

            isFlipCenter -> when (direction) {
                PtzDirection.LEFT -> PtzDirection.RIGHT
                PtzDirection.RIGHT -> PtzDirection.LEFT
                else -> direction
            }
            else -> direction
        }
    }


    /**
     * Builds the command on subscription from the flip-adjusted direction, then completes; CENTER
     * is sent as the REWIND action.
     */
    override fun movePtzDirection(direction: PtzDirection, flipStyle: FlipStyleEnumType?): Flowable<PtzCommand> {
        return Flowable.create<PtzCommand>({ s ->
            val mirroredDirection: PtzDirection = mirrorDirection(direction, flipStyle)

            when(mirroredDirection){
                PtzDirection.LEFT -> s.onNext(PtzCommand(PtzActionEnum.LEFT, true, null, null))
                PtzDirection.RIGHT -> s.onNext(PtzCommand(PtzActionEnum.RIGHT, true, null, null))
                PtzDirection.UP -> s.onNext(PtzCommand(PtzActionEnum.UP, true, null, null))
                PtzDirection.DOWN -> s.onNext(PtzCommand(PtzActionEnum.DOWN, true, null, null))
                PtzDirection.CENTER -> s.onNext(PtzCommand(PtzActionEnum.REWIND, true, null, null))
            }
            s.onComplete()
        }, BackpressureStrategy.BUFFER)
    }

    override fun movePtz(progress: Int, updown: PtzUpdown): Flowable<PtzCommand> {
        return Flowable.create<PtzCommand>(ZoomCommandEmitter(updown, progress), BackpressureStrategy.BUFFER)
    }

    /**
     * Wraps the pan, tilt and zoom speeds into focus params, then sends them each time
     * isCameraAvailable emits. The emitted value is that availability flag, and a LockException
     * stops the stream before the PUT.
     */
    override fun savePtzPosition(cameraUid: String?, panSpeed: Int?, tiltSpeed: Int?, zoomSpeed: Int?): Observable<Boolean> {
        return when(cameraUid){
            null -> missingCameraUidObservable()
            else -> {
                val params = UserCamerasPtzFocusPutParamsType(panSpeed, tiltSpeed, zoomSpeed)
                isCameraAvailable(cameraUid).flatMapSingle<Boolean> {  isAvailable ->
                    api.userCamerasPtzFocusPut(cameraUid, params).toSingleDefault(isAvailable)
                }
            }
        }
    }

    /**
     * Follows the same lock-first pattern as savePtzPosition and passes the availability flag on
     * after the simple PUT succeeds.
     */
    override fun setPtzSimple(cameraUid: String?, params: UserCamerasPtzSimplePutParamsType) : Observable<Boolean> {
        return when(cameraUid){
            null -> missingCameraUidObservable()
            else -> isCameraAvailable(cameraUid).flatMapSingle { isAvailable ->
                api.userCamerasPtzSimplePut(cameraUid, params).onErrorResumeNext { e ->
                            Completable.error(when (e) {
                                is HttpException -> when {
                                    // An HTTP 422 from the simple PUT is reported as LockException
                                    // with the locked-by-another message; other errors are passed
                                    // on unchanged.
                                    e.code() == 422 -> LockException(resources.getString(R.string.ptz_locked_by_another))
                                    else -> e
                                }
                                else -> e
                            })
                        }.toSingleDefault(isAvailable)
            }
        }
    }


    /**
     * Generic so that one helper serves both the Boolean and the image-settings streams; the
     * message is formatted with the literal "cameraUid".
     */
    private fun <T> missingCameraUidObservable(): Observable<T> {
        return Observable.error<T>(IllegalStateException(resources.getFormattedString(R.string.ptz_camera_uid_not_specified, "cameraUid")))
    }

    private fun missingCameraUidCompletable(): Completable {
        return Completable.error(IllegalStateException(resources.getFormattedString(R.string.ptz_camera_uid_not_specified, "cameraUid")))
    }
}
