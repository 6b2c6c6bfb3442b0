package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.quadenex.videocomfort.broadcast.CameraUpdated
import ru.quadenex.videocomfort.broadcast.NetworkConnectionHelper
import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor
import ru.quadenex.videocomfort.model.SessionState
import ru.quadenex.videocomfort.utility.LowTrafficModeHandler

/**
 * The camera websocket client. While listening it keeps one socket open to the URL of the
 * session's settings and applies each message to the cached cameras; while tracking it opens the
 * socket again when the device comes back online.
 */
class CameraListener private constructor(
    private val networkConnectionHelper: NetworkConnectionHelper,
    private val taskScheduler: TaskScheduler,
    private val cameraInteractor: CameraInteractor,
    private val sessionState: SessionState,
    private val lowTrafficModeHandler: LowTrafficModeHandler
) : WebSocketListener() {

    private val disposables = CompositeDisposable()
    private var tracking: Disposable? = null
    private var socket: WebSocket? = null
    private var listening = false

    fun startTracking() {
        tracking?.dispose()
        tracking = networkConnectionHelper.observeConnection()
            .subscribe({ connected -> if (connected && listening) connect() }, {})
    }

    fun stopTracking() {
        tracking?.dispose()
        tracking = null
    }

    fun startListening() {
        listening = true
        connect()
    }

    fun stopListening() {
        listening = false
        socket?.close(1000, null)
        socket = null
        disposables.clear()
    }

    /**
     * Drops the socket of the earlier session; while the app is in front (tracking), listening
     * starts again with the session as it is now, e.g. once the loading screen has filled it.
     */
    fun release() {
        stopListening()
        if (tracking != null) startListening()
    }

    /**
     * Loads the camera from the server again and tells the screens it changed.
     */
    fun reloadCamera(cameraUid: String) {
        disposables.add(cameraInteractor.getCamera(cameraUid)
            .subscribe({ CameraUpdated().setCameraUid(cameraUid).send() }, {}))
    }

    /**
     * Nothing to connect to before the settings are loaded or while a socket is open.
     */
    @Synchronized
    private fun connect() {
        val url = sessionState.settings?.ws?.websocketsUrl
        if (socket != null || url.isNullOrEmpty()) return
        disposables.add(taskScheduler.open(url, this).subscribe({ socket = it }, {}))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        SocketMessageHandler.handleMessage(this, text, sessionState, lowTrafficModeHandler)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        if (socket == webSocket) socket = null
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        if (socket == webSocket) socket = null
    }

    companion object {
        @JvmStatic
        fun create(
            networkConnectionHelper: NetworkConnectionHelper,
            taskScheduler: TaskScheduler,
            cameraInteractor: CameraInteractor,
            sessionState: SessionState,
            lowTrafficModeHandler: LowTrafficModeHandler
        ) = CameraListener(networkConnectionHelper, taskScheduler, cameraInteractor, sessionState, lowTrafficModeHandler)
    }
}
