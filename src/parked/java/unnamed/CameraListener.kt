package unnamed

import io.reactivex.disposables.Disposable
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.quadenex.videocomfort.broadcast.CameraUpdated
import ru.quadenex.videocomfort.broadcast.NetworkConnectionHelper
import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor
import ru.quadenex.videocomfort.model.SessionState
import ru.quadenex.videocomfort.utility.LowTrafficModeHandler

/**
 * The camera websocket (job C36): while listening and online it keeps one socket open to the
 * settings' websocket URL with a fresh token, and hands each message to [SocketMessageHandler].
 * A dropped socket is opened again after [RECONNECT_DELAY_MS].
 */
class CameraListener private constructor(
    private val networkConnectionHelper: NetworkConnectionHelper,
    private val taskScheduler: TaskScheduler,
    private val cameraInteractor: CameraInteractor,
    private val sessionState: SessionState,
    private val lowTrafficModeHandler: LowTrafficModeHandler
) {
    private val client = OkHttpClient()
    private var listening = false
    private var socket: WebSocket? = null
    private var connecting: Disposable? = null
    private var tracking: Disposable? = null

    /** Follows the network: the socket is opened when it comes back and closed when it goes. */
    @Synchronized
    fun startTracking() {
        if (tracking == null) {
            tracking = networkConnectionHelper.observeConnection()
                .subscribe({ connected -> if (connected) connect(0) else close() }, { })
        }
    }

    @Synchronized
    fun stopTracking() {
        tracking?.dispose()
        tracking = null
    }

    @Synchronized
    fun startListening() {
        listening = true
        connect(0)
    }

    @Synchronized
    fun stopListening() {
        listening = false
        close()
    }

    /**
     * Drops the socket and its token; while the network is tracked (the app is in front), listening
     * starts again with the session as it is now.
     */
    @Synchronized
    fun release() {
        close()
        if (tracking != null) startListening()
    }

    /** Fetches the camera again; the repository puts it into the session, then CameraUpdated is sent. */
    fun reloadCamera(cameraUid: String) {
        cameraInteractor.getCamera(cameraUid)
            .subscribe({ CameraUpdated().setCameraUid(cameraUid).send() }, { })
    }

    @Synchronized
    private fun connect(delayMs: Long) {
        val url = sessionState.settings?.ws?.websocketsUrl
        if (!listening || socket != null || connecting != null || url == null || !networkConnectionHelper.isConnected) {
            return
        }
        connecting = taskScheduler.schedule(delayMs, { token -> open(url, token) }, { reconnect() })
    }

    @Synchronized
    private fun open(url: String, token: String) {
        connecting = null
        if (!listening || socket != null) return
        val request = Request.Builder().url(url.trimEnd('/') + "/" + token).build()
        socket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                SocketMessageHandler.handleMessage(this@CameraListener, text, sessionState, lowTrafficModeHandler)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = dropped(webSocket)

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = dropped(webSocket)
        })
    }

    @Synchronized
    private fun dropped(webSocket: WebSocket) {
        if (socket === webSocket) {
            socket = null
            reconnect()
        }
    }

    @Synchronized
    private fun reconnect() {
        connecting = null
        connect(RECONNECT_DELAY_MS)
    }

    @Synchronized
    private fun close() {
        connecting?.dispose()
        connecting = null
        socket?.close(1000, null)
        socket = null
    }

    companion object {
        const val RECONNECT_DELAY_MS = 5000L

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
