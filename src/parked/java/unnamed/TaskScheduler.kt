package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.quadenex.videocomfort.data.repository.WebsocketTokenRepository

/**
 * Runs the camera websocket's connect step off the main thread, after [delayMs]: it asks for a
 * fresh websocket token and hands it on.
 */
class TaskScheduler @Inject constructor(private val tokens: WebsocketTokenRepository) {

    fun schedule(delayMs: Long, onToken: (String) -> Unit, onError: (Throwable) -> Unit): Disposable =
        tokens.token
            .delaySubscription(delayMs, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .subscribe(onToken, onError)
}
