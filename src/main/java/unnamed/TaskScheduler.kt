package unnamed

import io.reactivex.Single
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.quadenex.core.di.scope.ApplicationScope

/**
 * Opens the camera websocket: takes a fresh token from the server for every connection and hands
 * it over as the token query parameter.
 */
@ApplicationScope
class TaskScheduler @Inject constructor(
    private val tokenSource: WebsocketTokenSource,
    private val client: OkHttpClient
) {
    fun open(url: String, listener: WebSocketListener): Single<WebSocket> =
        tokenSource.token.firstOrError().map { token ->
            val socketUrl = okhttp3.HttpUrl.get(url.replaceFirst("ws", "http")).newBuilder()
                .addQueryParameter("token", token).build()
            client.newWebSocket(Request.Builder().url(socketUrl).build(), listener)
        }
}
