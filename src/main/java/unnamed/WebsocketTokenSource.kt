package unnamed

import io.reactivex.Observable

/**
 * A fresh token for the camera websocket.
 */
interface WebsocketTokenSource {
    val token: Observable<String>
}
