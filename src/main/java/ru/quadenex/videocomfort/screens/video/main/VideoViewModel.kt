/*
 * Drives the camera video screen: it loads a camera, tracks which player input and archive
 * position to play, and handles push-to-talk, low-traffic mode, bookmarks, screenshots, feedback
 * and archive fragments. Each action runs a repository or interactor stream through doRequest,
 * then writes a new immutable VideoViewState with setState or sends a one-off VideoEvent with
 * postAction for the view to handle. Camera data can arrive from getCamera, from broadcast events,
 * from the session cache and from the streamer-token stream, and all of these write it through
 * applySelectedCamera or setState. The chosen player input lives in the shared SessionState as
 * well as in the view state, and getCamera must succeed before setPlayerInput can restart
 * playback.
 */
package ru.quadenex.videocomfort.screens.video.main

import android.Manifest
import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.StringRes
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.swagger.server.model.UserBookmarksCreateParams
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.repository.UserCamerasApiRepository
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import ru.quadenex.videocomfort.AppPreferences
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.exception.local.video.NoCameraException
import ru.quadenex.videocomfort.data.exception.local.video.NoLiveException
import ru.quadenex.videocomfort.data.network.VcApiException
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse
import ru.quadenex.videocomfort.extensions.toJpegBytes
import ru.quadenex.videocomfort.image.ImageRequestFactory
import ru.quadenex.videocomfort.screens.video.PlayerInput
import ru.quadenex.videocomfort.screens.video.TimeLinePreferences
import ru.quadenex.videocomfort.screens.video.TimeRange
import ru.quadenex.videocomfort.screens.video.VideoFragmentDirections
import ru.quadenex.videocomfort.utility.PermissionHelper
import ru.quadenex.videocomfort.utility.PictureSaver
import ru.quadenex.videocomfort.utility.TimeUtils2
import unnamed.ChannelUseCase
import unnamed.FragmentsSource
import unnamed.MainThreadScheduler
import unnamed.AuthStore
import unnamed.CameraTypeSource
import unnamed.IoScheduler
import unnamed.CapsUseCase
import unnamed.CameraRepository
import unnamed.ResourceProvider
import unnamed.PtzView
import unnamed.CameraTypeSource2
import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor
import ru.quadenex.videocomfort.image.ImageLoader
import ru.quadenex.videocomfort.model.RolePermissions
import ru.quadenex.videocomfort.model.SessionState

/**
 * ViewModel для экрана видео на камере
 */
class VideoViewModel @Inject constructor(
    private val streamRepository: AuthStore,
    private val resources: ResourceProvider,
    private val cache: SessionState,
    private val camerasRepository: UserCamerasApiRepository,
    private val gson: Gson,
    private val permissionChecker: PermissionHelper,
    private val player: CapsUseCase,
    private val cameraInteractor: CameraInteractor,
    private val feedbackInteractor: ChannelUseCase,
    private val liveInteractor: CameraTypeSource,
    private val streamerTokenInteractor: CameraTypeSource2,
    private val fragmentsInteractor: FragmentsSource,
    private val imageRequestFactory: CameraRepository,
    private val bitmapLoader: ImageLoader,
    receiver: CameraBroadcastReceiver
) : BaseMviViewModel<VideoViewState, VideoEvent>() {

    /**
     * Формат даты-времени для скриншота
     */
    companion object {
        /**
         * The time part uses hyphens instead of colons, so a value formats as, for example,
         * 2020-01-31 09-05-07.
         */
        private val SCREENSHOT_DATE_TIME_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd HH-mm-ss")
    }

    /**
     * Written to the session cache by initialState, so every newly created state starts from this
     * input.
     */
    private val defaultPlayerInput: PlayerInput = PlayerInput.CLOUD

    /**
     * Счетчик тапов на камеру
     */
    private val attemptCounter = AtomicInteger(0)
    /**
     * Fed by publishCameraUid and consumed only by the stream built in subscribeStreamerToken; a
     * PublishSubject does not replay, so a uid sent before that subscription exists is lost.
     */
    private val cameraUidSubject = PublishSubject.create<String>()

    /**
     * Set only when getCamera succeeds. setPlayerInput reads it when the input changes, and skips
     * the playback restart if no camera has loaded yet.
     */
    private lateinit var positionDateTime: DateTime
    /**
     * Stays null until getCamera succeeds; it is passed unchanged into every StartCamera event.
     */
    private var archiveDateTime: DateTime? = null

    /**
     * Read from AppPreferences on each access and not cached, so each StartCamera event carries
     * whatever preferences are current at that moment.
     */
    private val timeLinePreferences: TimeLinePreferences?
        get() = AppPreferences.getPortraitPreferences()


    init {
        // The listener is keyed by the class's simple name and reacts only to events that concern
        // the camera currently held in state.
        receiver.addListener(VideoViewModel::class.java.simpleName, object : CameraBroadcastReceiver.Listener() {
            override fun onCameraEvent(event: CameraBroadcastReceiver.CameraEvent) {
                // Events for any other uid, and any other event type, leave the state untouched.
                when (event) {
                    is CameraBroadcastReceiver.CameraEvent.Deleted -> if (currentState().camera?.uid == event.uid) {
                        // The deleted camera is the one on screen, so the screen is asked to
                        // refresh instead of keeping stale data.
                        postAction(VideoEvent.Refresh)
                    }

                    is CameraBroadcastReceiver.CameraEvent.Updated ->
                        if (currentState().camera?.uid == event.uid) {
                            // Replaces the camera in state with the updated copy and sends
                            // SetupCamera so the player is configured again.
                            applySelectedCamera(event.camera)
                        }
                    else -> Unit
                }
            }

            override fun onTakeScreenshot() {
                postAction(VideoEvent.Reload)
            }

            override fun onCreateBookmark() {
                postAction(VideoEvent.Exit)
            }

            // If the reloaded cache no longer contains the current uid, nothing changes.
            override fun onCamerasReloaded() {
                // Обновляем текущую камеру данными из кэша
                cache.cameras
                    .firstOrNull { currentState().camera?.uid == it.uid }
                    ?.let { applySelectedCamera(it) }
            }
        })
        // Called once from init, so the token stream is subscribed before any uid can be
        // published.
        subscribeStreamerToken()
    }


    /**
     * Errors for a single uid become an empty stream, so one failed token request does not end the
     * subscription and later uids are still served.
     */
    private fun subscribeStreamerToken() {
        // Because switchMap is used, publishing a new uid drops the pending token request.
        // Only the result for the latest uid is applied.
        doRequest(cameraUidSubject
            .switchMap { streamerTokenInteractor.getCameraType(it).onErrorResumeNext(Observable.empty()) }, false,
            onNextCallback = { camera ->
                applySelectedCamera(camera)
                postAction(VideoEvent.SetScreamerToken(camera.streamerToken, camera.utoken))
            })
    }

    /**
     * Does nothing when the state has no camera uid.
     */
    private fun startPtt() {
        currentState().camera?.uid?.let { uid ->
            val callback = object : PtzView.PtzCallback {
                // Success and error both stop the player and clear the buffering flag, leaving
                // push-to-talk in the same idle state either way.
                override fun onSuccess() {
                    stopPtt()
                    setBufferingState(false)
                }

                override fun onComplete() {
                    // Buffering is shown through the pttToast field of the state, set true here
                    // and cleared by the other callbacks and by stopPtt.
                    setBufferingState(true)
                }

                override fun onError(ptzException: Exception) {
                    stopPtt()
                    setBufferingState(false)
                    postErrorMessage(ptzException, R.string.ptt_error)
                }
            }
            // Failures of the request itself and failures reported through the callback both
            // produce the ptt_error message.
            doRequest(player.startPtt(uid, callback),
                    onNextCallback = { },
                    onErrorCallback = { e -> postErrorMessage(e, R.string.ptt_error) }
                )
        }
    }

    // region Permissions and ptt
    fun stopPtt() {
        // Clears the pttToast flag before stopping, so the indicator is gone whichever path ends
        // the talk.
        setBufferingState(false)
        player.stop()
    }

    fun onPttStart() {
        // Checks the audio recording permission through isPermissionMissing, which is never true
        // below API 23.
        if (Manifest.permission.RECORD_AUDIO.isPermissionMissing) {
            postAction(VideoEvent.Pause)
        } else {
            startPtt()
        }
    }

    fun dismissFlagIfSet(): Boolean {
        // Only the Loading dialog is cleared. Any other dialog stays as it is. True when one was.
        if (currentState().dialog is VideoViewState.Dialog.Loading) {
            setState(currentState().copy(dialog = null))
            return true
        }
        return false
    }

    fun dismissDialog() {
        setDialog(null)
    }

    /**
     * Reads the session cache rather than the view state; the two can differ briefly inside
     * setPlayerInput.
     */
    fun getPlayerInput(): PlayerInput = cache.player

    /**
     * The Boolean tells the caller whether anything was hidden, so it can decide whether to handle
     * the event further.
     */
    fun hidePttHelpIfShown(): Boolean {
        val state = currentState()
        return if (state.pttHelp) {
            setState(state.copy(pttHelp = false))
            true
        } else {
            false
        }
    }

    /**
     * Taps count only while the camera is in ALWAYS_ON mode. The fifth tap and every later one set
     * the Loading dialog until resetTapCounter or resetAndReload sets the counter back to 0.
     */
    fun onAlwaysOnTap() {
        if (currentState().camera?.mode == CameraType.ModeEnum.ALWAYS_ON) {
            val count = attemptCounter.incrementAndGet()
            if (count >= 5) {
                setState(currentState().copy(dialog = VideoViewState.Dialog.Loading))
            }
        }
    }

    fun resetTapCounter() {
        attemptCounter.set(0)
    }

    /**
     * Without a camera uid nothing is sent; otherwise the calendar gets the uid and the player
     * input currently in state.
     */
    fun onCameraTapped() {
        val state = currentState()
        state.camera?.uid?.let {
            postAction(
                VideoEvent.ShowCalendarDialog(
                    cameraUid = it,
                    playerInput = state.playerInput
                )
            )
        }
    }

    fun onLiveStart() {
        setDialog(null)
        dismissFlagIfSet()
        postAction(VideoEvent.Back)
    }

    fun onCloseClick() {
        setDialog(null)
        postAction(VideoEvent.Close)
    }

    fun onPermissionResult(isGranted: Boolean) {
        // The grant result is stored inside the dialog state itself.
        setDialog(VideoViewState.Dialog.RecordAudioPermissionDenied(isGranted))
    }

    fun setPttHelpShown(shown: Boolean) {
        setState(currentState().copy(pttHelp = shown))
    }

    fun reshowPttHelpIfShown() {
        if (currentState().pttHelp) {
            setPttHelpShown(true)
        }
    }

    private fun setBufferingState(isBuffering: Boolean) {
        setState(currentState().copy(pttToast = isBuffering))
    }

    fun toggleLowTraffic() {
        // Returns early when there is no camera, no uid, or low-traffic mode is disabled for this
        // camera.
        val camera: CameraType = currentState().camera ?: return
        if (camera.uid == null || !camera.lowTrafficModeEnabled) return

        // The button stays disabled until the request emits or fails; both callbacks enable it
        // again.
        setState(currentState().copy(isLowTrafficButtonClickable = false))

        // A camera already in low-traffic live mode uses the plain request, any other uses the
        // timestamped one, and each has its own error message.
        if (camera.lowTrafficModeLive) {
            doRequest(liveInteractor.getCameraType(camera.uid),
                onNextCallback = {
                    setState(currentState().copy(isLowTrafficButtonClickable = true))
                },
                onErrorCallback = { e ->
                    setState(currentState().copy(isLowTrafficButtonClickable = true))
                    postErrorMessage(e, R.string.low_traffic_live_error)
                }
            )
        } else {
            doRequest(liveInteractor.getCameraTypeWithTimestamp(camera.uid),
                onNextCallback = {
                    setState(currentState().copy(isLowTrafficButtonClickable = true))
                },
                onErrorCallback = { e ->
                    setState(currentState().copy(isLowTrafficButtonClickable = true))
                    postErrorMessage(e, R.string.low_traffic_error)
                }
            )
        }
    }

    /**
     * Включить трансляцию
     */
    fun turnOnTranslation() {
        currentState().camera?.uid?.let {
            // The updated camera from the response is passed to the view in RefreshState rather
            // than written into state here.
            doRequest(cameraInteractor.updateCamera(it, true),
                    onNextCallback = { camera -> postAction(VideoEvent.RefreshState(camera)) },
                    onErrorCallback = { e -> postErrorMessage(e, R.string.translation_error) },
                )
        }
    }

    /**
     * Clears the dialog and tap counter, then republishes the uid so a new streamer token is
     * requested and applied through applySelectedCamera.
     */
    fun resetAndReload() {
        setDialog(null)
        attemptCounter.set(0)
        dismissFlagIfSet()
        publishCameraUid()
    }

    /**
     * The player lost the stream: the Loading dialog offers a retry or the live view.
     */
    fun onStreamUnavailable() {
        setDialog(VideoViewState.Dialog.Loading)
    }

    fun publishCameraUid() {
        // With no camera in state nothing is published.
        currentState().camera?.uid?.let { cameraUidSubject.onNext(it) }
    }
    // endregion

    // region Base functionality

    override fun initialState(): VideoViewState {
        // Writing the session cache here keeps getPlayerInput consistent with the input the first
        // state starts with.
        cache.player = defaultPlayerInput
        return VideoViewState(playerInput = cache.player)
    }

    /**
     * A successful result without a camera is ignored: no state change and no event.
     */
    fun getCamera(cameraUid: String?, timestamp: Double?, isNeedToStart: Boolean) {
        doRequest(streamRepository.getCameraData(cameraUid, timestamp),
            onNextCallback = { result ->
                val camera = result.camera
                if (camera != null) {
                    // positionDateTime falls back to the current time in the camera's zone when no
                    // archive time is set; otherwise it is the archive time moved into that zone.
                    archiveDateTime = TimeUtils2.secondsToDateTime(result.startTime)
                    positionDateTime = archiveDateTime?.withZone(camera.timeZone)
                        ?: DateTime.now(camera.timeZone)
                    val newState = currentState().copy(
                        camera = result.camera,
                        isDvrAvailable = result.camera?.dvrId != null
                    )
                    // SetupCamera is posted before the state change, and StartCamera only when the
                    // caller asked for playback, using the two times just computed.
                    postAction(VideoEvent.SetupCamera(camera))
                    setState(newState)
                    if (isNeedToStart) {
                        postAction(VideoEvent.StartCamera(timeLinePreferences, archiveDateTime, positionDateTime))
                    }
                }
            },
            onErrorCallback = { e ->
                when (e) {
                    is NoLiveException -> navigateToDirections(VideoFragmentDirections.toNoLiveAsRoot())
                    is NoCameraException -> setState(currentState().copy(isNoCameras = true))
                    else -> {
                        // Every other error shows one generic load message; NoLiveException
                        // navigates away and NoCameraException only raises the isNoCameras flag.
                        val errorMessage = resources.getString(R.string.camera_load_error)
                        postAction(VideoEvent.ErrorMessage(errorMessage))
                    }
                }
            }
        )
    }

    fun setPlayerInput(playerInput: PlayerInput) {
        cache.player = playerInput
        val state = currentState()
        // cache.player is always overwritten before the comparison. The early return only
        // skips the state update and the playback restart when the input is unchanged.
        if (state.playerInput == cache.player) return

        setState(state.copy(playerInput = cache.player))
        // Playback restarts only after getCamera has succeeded at least once, since
        // positionDateTime is set only there.
        if (::positionDateTime.isInitialized) {
            postAction(VideoEvent.StartCamera(timeLinePreferences, archiveDateTime, positionDateTime))
        }
    }

    fun createBookmark(timestamp: Double?) {
        // Null, zero and negative timestamps are ignored. For a timestamp of 120.0 the bookmark is
        // created at 110.0.
        if (timestamp == null || timestamp <= 0) return
        // Закладка ставится на 10 секунд раньше текущей позиции
        val bookmarkTime = timestamp - 10.0
        val camera = currentState().camera ?: return
        val cameraUid = camera.uid ?: return

        val hasAccess = RolePermissions.canCreateBookmarks(cache)
        val isViolet = camera.kind == CameraType.KindEnum.VIOLET
        val isOwner = camera.isOwnerPermission
        // All three must hold, role permission from the session, VIOLET kind and owner permission;
        // otherwise the call does nothing.
        if (hasAccess && isViolet && isOwner) {
            // When the camera is not in normal state for the session speed, the archive management
            // screen opens instead of creating a bookmark.
            if (camera.isInNormalState(cache.speed)) {
                val params = UserBookmarksCreateParams(bookmarkTime, null, null)
                doRequest(camerasRepository.userBookmarksCreate(cameraUid, params),
                    onNextCallback = { response ->
                        response.estoreEvent?.let { postAction(VideoEvent.HandleBookmarkCreated(it)) }
                    },
                    onErrorCallback = { e ->
                        val message = ErrorResponse.getInstance(gson, e).getMessage("duration")
                            ?: resources.getString(R.string.bookmark_create_error)
                        postAction(VideoEvent.ShowErrorMessage(message, true))
                    }
                )
            } else {
                postAction(VideoEvent.OpenManageArchive(cameraUid))
            }
        }
    }

    fun takeScreenshot(screenshotTimeSec: Double) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.isPermissionMissing) {
            postAction(VideoEvent.Play)
        } else {
            makeScreenshot(screenshotTimeSec)
        }
    }

    fun sendFeedback(subject: String, comment: String?) {
        // A null, empty or whitespace-only comment sends no request and only shows the
        // FeedbackEmpty dialog.
        if (comment.isNullOrBlank()) {
            setDialog(VideoViewState.Dialog.FeedbackEmpty)
        } else {
            doRequest(feedbackInteractor.sendFeedback(subject, comment),
                onNextCallback = { setDialog(VideoViewState.Dialog.FeedbackSent) },
                onErrorCallback = { e -> postErrorMessage(e, R.string.send_feedback_error) }
            )
        }
    }

    /**
     * Without a camera uid no request is made; success sends the fragments with true, failure
     * sends null with false.
     */
    fun getFragments(timeRange: TimeRange) {
        currentState().camera?.uid?.let { uid ->
            doRequest(fragmentsInteractor.getFragments(uid, timeRange),
                onNextCallback = { fragments -> postAction(VideoEvent.HandleFragmentRequest(fragments, true)) },
                onErrorCallback = { postAction(VideoEvent.HandleFragmentRequest(null, false)) }
            )
        }
    }

    private fun makeScreenshot(screenshotTimeSec: Double) {
        val camera = currentState().camera
        val cameraUid = camera?.uid
        // A non-positive time or a missing camera or uid ends the call before any event is sent.
        if ((screenshotTimeSec <= 0) || (camera == null) || (cameraUid == null)) return

        postAction(VideoEvent.Close)

        // Asks for the precise frame at original size for the requested time, converted from
        // seconds to milliseconds by TimeUtils2.
        imageRequestFactory.createImageRequest(
            cameraUid,
            ImageRequestFactory.Size.ORIGINAL,
            ImageRequestFactory.Kind.PRECISE,
            DateTime(TimeUtils2.secondsToMillisOrNow(screenshotTimeSec))
        ).let { request ->
            bitmapLoader.loadBitmap(
                request, RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
            ).let { doRequest(it,
                false,
                onNextCallback = { bitmap -> shareScreenshotFile(screenshotTimeSec, bitmap) },
                onErrorCallback = {
                    val errorMessage = resources.getString(R.string.screenshot_error)
                    postAction(VideoEvent.ErrorMessage(errorMessage))
                }
            ) }
        }
    }

    private fun shareScreenshotFile(timeSec: Double, bitmap: Bitmap) {
        postAction(VideoEvent.ScreenshotSaved)

        currentState().camera?.let {
            // Seconds become milliseconds in the camera's zone, so 12.5 gives 12500 ms. The title
            // combines the camera name (empty when null) with the time in
            // SCREENSHOT_DATE_TIME_FORMATTER format. If the camera is gone from state, no file is
            // saved.
            val screenDateTime = DateTime((timeSec * 1000).toLong(), it.timeZone)
            PictureSaver.saveJpeg(
                resources.getFormattedString(
                    R.string.screenshot_title,
                    it.name.orEmpty(),
                    screenDateTime.toString(SCREENSHOT_DATE_TIME_FORMATTER)
                ),
                bitmap.toJpegBytes()
            )
        }
    }

    /**
     * Runtime permissions exist only from API 23 (M), so below that the check is always false and
     * the action goes ahead.
     */
    private val String.isPermissionMissing: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissionChecker.hasMissingPermission(this)

    /**
     * The single path used by broadcast events, cache reloads and the token stream to replace the
     * camera and reconfigure the player.
     */
    private fun applySelectedCamera(camera: CameraType) {
        setState(currentState().copy(camera = camera))
        postAction(VideoEvent.SetupCamera(camera))
    }

    private fun setDialog(dialog: VideoViewState.Dialog?) {
        setState(currentState().copy(dialog = dialog))
    }

    private fun postErrorMessage(e: Throwable?, @StringRes messageResId: Int) {
        // Only VcApiException or a null error shows the caller's specific message; any other
        // exception shows the unknown_error text.
        val errorMessage = if (e is VcApiException || e == null) {
            resources.getString(messageResId)
        } else {
            resources.getString(R.string.unknown_error)
        }
        postAction(VideoEvent.ErrorMessage(errorMessage))
    }

    // endregion
}
