/*
 * Drives the video screen's PTZ panel: a single MVI view model turns user input into camera
 * requests and keeps the panel state in one content snapshot. setCamera stores the camera and its
 * parsed caps. checkPtz then runs a chained request that fills that snapshot and triggers the
 * focus and lock requests. Direction, slider and focus presses are first mapped through the
 * repository into a command, which is then sent. Each successful command restarts a 60-second
 * countdown that calls unlock when it expires. onPause and onResume cancel the countdown and call
 * unlock.
 */
package ru.quadenex.videocomfort.screens.video.ptz

import android.os.CountDownTimer
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.ImageCapsFocusStructType
import io.swagger.server.network.models.body.UserCamerasPtzSimplePutParamsType
import javax.inject.Inject
import kotlin.math.roundToInt
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.exception.local.ptz.LockException
import ru.quadenex.videocomfort.data.exception.local.ptz.LockedByIsNullException
import ru.quadenex.videocomfort.screens.camera.positions.CameraPositionsFragmentArgs
import ru.quadenex.videocomfort.utility.PtzCapsKt.createPtzCaps
import ru.quadenex.videocomfort.utility.NullableUnboxKt.unboxBoolean
import ru.quadenex.videocomfort.utility.NullableUnboxKt.unboxInt
import unnamed.CameraApi

/**
 * Keeps contentState as the working copy; every handler copies it, and most then publish it with
 * setState.
 */
class PtzViewModel @Inject constructor(
    private val repository: CameraApi
) : BaseMviViewModel<ViewState, VideoControlEvent>() {

    /**
     * Set only by setCamera. While it is null, checkPtz and openCameraPositions do nothing, and
     * the other requests receive a null uid.
     */
    private var camera: CameraType? = null

    /**
     * Set to true only after checkPtz has filled the panel; once it is true, setCamera no longer
     * starts a check.
     */
    private var ptzReady = false

    /**
     * Rebuilt from cameraType?.caps on every setCamera call; read for the absolute, pan, tilt and
     * zoom flags.
     */
    private var caps: PtzCaps? = null

    /**Работа с блокировками по таймеру**/
    private var timer: CountDownTimer? = null

    /**
     * Working snapshot, which can differ from the published state. Loading and error states
     * replace what the view shows, but they leave this field intact, so later copies still build
     * on the content data.
     */
    private var contentState = ViewState.ContentState()

    override fun onLoadingCountChanged(count: Int) {
        // Any non-zero count of running requests shows loading, for example 2 gives
        // LoadingState(true) and 0 gives LoadingState(false).
        setState(ViewState.LoadingState(count != 0))
    }

    override fun initialState(): ViewState = contentState

    fun setCamera(cameraType: CameraType?, isLive: Boolean, updateCam: Boolean, updateCdn: Boolean) {
        camera = cameraType
        caps = createPtzCaps(cameraType?.caps)

        /**Проверить и обновить ptz если надо**/
        if (cameraType != null && isLive && !ptzReady) {
            // The check runs only for a non-null camera in live mode, and only until ptzReady
            // becomes true.
            checkPtz(isLive, updateCam, updateCdn)
        }
    }

    /**
     * Метод проверяет ptz
     * Публичный метод
     */
    fun requestPtz(isLive: Boolean, update_cam: Boolean, update_cdn: Boolean) {
        val cam = camera
        if (cam != null && cam.isPtz) {
            // The timeline is disabled for a PTZ camera even when the early return below skips the
            // reload.
            postAction(EnabledTimeLine(false))
        }

        // showPtzPanel is true only after a successful checkPtz.
        if (contentState.showPtzPanel) {
            //Если ptz уже включена - загружать заново не надо
            return
        } else
            checkPtz(isLive, update_cam, update_cdn)
    }

    private fun checkPtz(isLive: Boolean, update_cam: Boolean, update_cdn: Boolean) {
        val cam = camera
        if (cam != null) {
            // Two steps run in order: updateCameraFlags must complete before the image settings
            // are fetched. An error in either step publishes ErrorState and stops the chain.
            doRequestCompletable(
                repository.updateCameraFlags(cam, isLive, update_cam, update_cdn),
                onCompleteCallback = {
                    doRequest(
                        repository.getUserCamerasImageSettings(cam.uid),
                        onNextCallback = { response ->
                            contentState = contentState.copy(imageSettingsStructType = response)

                            //Получить данные по фокусу
                            loadFocusSettings()
                            //Проверить блокировку
                            checkLock()
                            //Сбросить время блокировки
                            postAction(UpdateTimeControl(0))
                            val showSavePannel = !contentState.showPtzPanel
                            val showAutoFocusButton = unboxBoolean(caps?.isAbsolute)
                            val ptzActionUseAnimation = !contentState.showPtzPanel
                            //если показываем панель включения ptz
                            val ptzPanelUseAnimation = !contentState.showPtzPanel
                            val ptzIsAbsolute = unboxBoolean(caps?.isAbsolute)
                            val ptzPanEnabled = unboxBoolean(caps?.hasPan())
                            val ptzTiltEnabled = unboxBoolean(caps?.hasTilt())
                            val ptzZoomEnabled = unboxBoolean(caps?.hasZoom())
                            val ptzZoomMax = if (unboxBoolean(caps?.hasZoom())) {
                                // The slider range is the span of zoom steps, for example zoomMax
                                // 10 and zoomMin 1 give 9.
                                unboxInt(caps?.zoomMax).minus(unboxInt(caps?.zoomMin))
                            } else {
                                // Without zoom caps the range is 0.
                                0
                            }
                            contentState = contentState.copy(
                                showPtzPanel = showSavePannel,// скрыть/показать блок pan tilt
                                showPtzSavePositionCameraPanel = showAutoFocusButton,// скрыть/показать блок автофокуса
                                ptzAbsolute = ptzIsAbsolute,//установить возможность повернуть камеру в 0 градусов
                                ptzPanEnabled = ptzPanEnabled,//установить возможность управлять pan
                                ptzTiltEnabled = ptzTiltEnabled,//установить возможность управлять tilt
                                ptzZoomEnabled = ptzZoomEnabled,//установить возможность управлять zoom
                                ptzZoomMax = ptzZoomMax, // задать макс значение для zoom
                                ptzActionUseAnimation = ptzActionUseAnimation, //возможность блока pan tilt c анимацией
                                ptzPanelUseAnimation = ptzPanelUseAnimation, // возможность блока ptz с анимацией
                                invalidateOptionsMenu = true
                            )
                            setState(contentState)
                            ptzReady = true
                        },
                        onErrorCallback = { setState(ViewState.ErrorState(it)) }
                    )
                },
                onErrorCallback = { setState(ViewState.ErrorState(it)) }
            )
        }
    }

    /**
     * Sends the camera uid and whether manual focus is supported; the Boolean result becomes
     * focusEnabled.
     */
    private fun loadFocusSettings() {
        // True only when every link in the chain is non-null and the modes list contains MANUAL;
        // any null yields false.
        val isManual =
            camera?.caps?.imageCaps?.focusSettings?.modes?.contains(ImageCapsFocusStructType.ModesEnumType.MANUAL)
                ?: false

        doRequest(
            repository.setCameraEnabled(camera?.uid, isManual),
            onNextCallback = {
                contentState = contentState.copy(focusEnabled = it, ptzPanelUseAnimation = false)
                setState(contentState)
            },
            onErrorCallback = {
                setState(ViewState.ErrorState(it))
            })
    }

    /**
     * Success is ignored; only a failure reaches the view, as ErrorState.
     */
    private fun checkLock() {
        doRequestCompletable(
            repository.rebootCamera(camera?.uid),
            onCompleteCallback = {},// ничего не делать
            onErrorCallback = {
                setState(ViewState.ErrorState(it))
            })
    }

    /**
     * Открыть контрол смены позиций камеры
     */
    fun openCameraPositions() {
        // The positions screen needs uid, cdnToken and utoken together. If any of them is missing,
        // the tap does nothing.
        val cam = camera
        if (cam != null) {
            val camUid = cam.uid
            val camCdnToken = cam.cdnToken
            val camUtoken = cam.utoken
            if (camUid != null && camCdnToken != null && camUtoken != null) {
                val args = CameraPositionsFragmentArgs.Builder(
                    camUid,
                    camCdnToken,
                    camUtoken
                ).build().toBundle()
                // The navigation action is defined from the video control fragment.
                openPage(R.id.action_videoControlFragment_to_cameraPositionsFragment, args)
            }
        }
    }

    /**
     * отпускаем кнопку для pan tilt
     */
    fun endPtzPress() {
        // Leaves edit mode for the position name open and asks the menu to redraw.
        contentState = contentState.copy(
            ptzEnabledEditPositionName = true,
            ptzActionUseAnimation = true,
            ptzPanelUseAnimation = false,
            invalidateOptionsMenu = true)
        setState(contentState)
        // The flag is cleared only in the local copy and is not published. The next published
        // state therefore requests a redraw only if it sets the flag again.
        contentState = contentState.copy(invalidateOptionsMenu = false)
    }

    /**
     * В случае если пользователь покидает активность плеера,
     * останавливаем таймер и снимаем блокировку панели управления
     */
    fun onPause() {
        // Cancelled first so the countdown cannot call unlock while the view is paused.
        timer?.cancel()
        camera?.let {
            // unlock is called only if the flag update completes; its errors are swallowed, so a
            // failure here skips unlock.
            doRequestCompletable(
                repository.updateCameraFlags(it, true, true, false),
                onCompleteCallback = { unlock() },
                onErrorCallback = {})
        }
    }

    fun onResume() {
        // unlock is called without waiting; the panel is then hidden and must be loaded again
        // through requestPtz.
        unlock()
        contentState = contentState.copy(
            showPtzPanel = false,
            ptzActionUseAnimation = true,
            ptzPanelUseAnimation = true,
            invalidateOptionsMenu = true,
        )
        setState(contentState)
        postAction(EnabledTimeLine(true))
    }

    /**
     * Убираем блокировку и останавливаем таймер
     */
    private fun unlock() {
        doRequestCompletable(
            repository.resetCamera(camera?.uid),
            onCompleteCallback = {
                timer?.cancel()
            },
            onErrorCallback = {
                if (it is LockedByIsNullException) {
                    // Only this exception becomes a full error state; any other error is shown as
                    // a snackbar when it carries a message.
                    setState(ViewState.ErrorState(it))
                } else {
                    it.message?.let { postAction(ShowSnackbarMessage(it)) }
                }
                timer?.cancel()
            })
    }

    /**
     * Отправка дельты изменения параметров фокуса
     * [value] -- значение фокуса
     */
    private fun sendControlFocus(value: Int) {
        // The lock countdown restarts before the focus value is sent, even if the request then
        // fails.
        startTimer()
        doRequest(
            repository.savePtzPosition(camera?.uid, value, null, contentState.step),
            onNextCallback = {},// ничего не делать
            onErrorCallback = {
                if (it is LockException) {
                    // On a lock error the countdown stops; other errors are ignored.
                    timer?.cancel()
                }
            })
    }

    private fun startTimer() {
        timer?.cancel()
        // Lasts 60 s and ticks every 1 s; any previous timer is cancelled, so at most one
        // countdown runs.
        timer = object : CountDownTimer(60000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounded to the nearest second, for example 59 400 ms gives 59 and 59 600 ms
                // gives 60.
                val seconds = (millisUntilFinished.toDouble() / 1000.0).roundToInt()
                postAction(UpdateTimeControl(seconds))
            }

            override fun onFinish() {
                // When the countdown runs out, unlock is called.
                unlock()
            }
        }
        timer!!.start()
    }

    /**
     * метод отключает все элементы на панели ptz если включен авто фокус
     * [checkedId] -- при значении 1 элементы не скрываются
     */
    fun setFocusAuto(checkedId: Int) {
        // checkedId 1 keeps the controls; any other value, including 0, hides them all.
        contentState = contentState.copy(hideAllPtz = checkedId != 1)
        setState(contentState)
    }

    /**
     * Установить скорость движения ptz
     * [speed] -- значение скорости движения ПТЗ
     */
    fun setSpeed(speed: Int) {
        // A speed of 0 is replaced by 1, while any other value passes through unchanged. The step
        // is not published; the next command reads it.
        contentState = contentState.copy(step = if (speed == 0) 1 else speed)
    }


    fun onFocusModeChanged(isClick: Boolean) {

    }

    /**
     * Метод нажатия на кнопку направления ptz
     * [direction] -- направление нажатой кнопки
     */
    fun onPtzDirectionPressed(direction: DirectionalView.OnDirectionListener.PtzDirection) {
        // Emissions arrive as a stream without a loading indicator. Each one that carries an
        // action sends a command with the current step; flipStyle stays null until checkPtz has
        // loaded the image settings.
        doRequestFlowable(
            repository.movePtzDirection(direction, contentState.imageSettingsStructType?.flipStyle),
            onNextCallback = { result ->
                result.ptzAction?.let {
                    sendPtzAction(action = it, direction = contentState.step)
                }
            },
            onErrorCallback = {
                setState(ViewState.ErrorState(it))
            },
            showLoading = false)
    }

    /**
     * Отправить изменения для pan или tilt
     */
    fun onPtzValueChanged(value: Int, param: PtzControlPanel.PtzListener.PtzUpdown) {
        doRequestFlowable(
            repository.movePtz(value, param),
            onNextCallback = { result ->
                result.speed?.let {
                    // The speed is applied before the action, so the command from this same
                    // emission uses the new step.
                    setSpeed(speed = it)
                }
                result.ptzAction?.let {
                    sendPtzAction(action = it, direction = contentState.step)
                }
            },
            onErrorCallback = {
                setState(ViewState.ErrorState(it))
            },
            showLoading = false)
    }

    /**
     *Метод нажатия на кнопку управления азум-фокус
     * [focusMode] -- режим фокуса

     */
    fun onPtzFocusPressed(focusMode: String) {
        // Each emission with a focus value goes to sendControlFocus, which also restarts the lock
        // countdown.
        doRequestFlowable(
            repository.getCameraPtz(focusMode),
            onNextCallback = { result ->
                result.focusValue?.let { sendControlFocus(value = it) }
            },
            onErrorCallback = {
                setState(ViewState.ErrorState(it))
            },
            showLoading = false)
    }

    /**
     * Нажатие на кнопку сохранения в меню
     */
    fun onClickSaveInMenu(name: CharSequence?) {
        // Closes name editing at once; the rename request follows.
        contentState = contentState.copy(
            ptzEnabledEditPositionName = false,
            invalidateOptionsMenu = true
        )
        setState(contentState)
        // On completion ptzActionUseAnimation is cleared without setState, so the change shows
        // only with the next published state.
        doRequestCompletable(
            repository.renameCamera(camera?.uid, name),
            onCompleteCallback = { contentState = contentState.copy(ptzActionUseAnimation = false) },
            onErrorCallback = {
                setState(ViewState.ErrorState(it))
            })
    }

    /**
     * Same as endPtzPress, except that editing of the position name is turned off.
     */
    fun incrementLoading() {
        contentState = contentState.copy(
            ptzEnabledEditPositionName = false,
            ptzActionUseAnimation = true,
            ptzPanelUseAnimation = false,
            invalidateOptionsMenu = true)
        setState(contentState)
        contentState = contentState.copy(invalidateOptionsMenu = false)
    }

    fun withState(withState: (contentState: ViewState) -> Unit) {
        // Passes the published state, which may be LoadingState or ErrorState rather than the
        // content snapshot.
        withState(currentState())
    }

    private fun sendPtzAction(
        action: UserCamerasPtzSimplePutParamsType.PtzActionEnum,
        direction: Int?
    ) {
        val ptzSimple = UserCamerasPtzSimplePutParamsType()
        ptzSimple.ptzAction = action
        // REWIND carries no step; every other action carries the current step.
        ptzSimple.step = if (UserCamerasPtzSimplePutParamsType.PtzActionEnum.REWIND == action) null else direction

        sendControlRequest(ptzSimple, doOnSuccess = {
            if (unboxBoolean(caps?.isAbsolute)) {
                // Applies only to absolute cameras. After REWIND succeeds the rewind control is
                // disabled (false); any other successful move enables it again.
                contentState = contentState.copy(ptzRewindEnabled = (UserCamerasPtzSimplePutParamsType.PtzActionEnum.REWIND != action))
                postAction(ToggleRewindControl(contentState.ptzRewindEnabled))
            }
        })
    }

    private fun sendControlRequest(
        ptzSimple: UserCamerasPtzSimplePutParamsType,
        doOnSuccess: () -> Unit
    ) {
        // Only a true response runs the callback and restarts the countdown; false does neither.
        doRequest(
            repository.setPtzSimple(camera?.uid, ptzSimple),
            onNextCallback = { response ->
                if (response) {
                    doOnSuccess()
                    startTimer()
                }
            },
            onErrorCallback = {
                setState(ViewState.ErrorState(it))
                it.message?.let {msg-> postAction(ShowSnackbarMessage(msg)) }
                if (it is LockException) {
                    // A lock error stops the countdown as well as showing the error state and
                    // snackbar.
                    timer?.cancel()
                }
            })
    }
}
