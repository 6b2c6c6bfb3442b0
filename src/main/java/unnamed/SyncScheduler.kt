package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope

/**
 * OkHttp authenticator of the key payment client: publishes every response that requires
 * authentication, like RequestSubjectInterceptor does for the VC clients, and never retries.
 */
@ApplicationScope
class SyncScheduler @Inject constructor() : okhttp3.Authenticator {
    private val events: PublishSubject<okhttp3.Response> = PublishSubject.create()

    fun observeEvents(): Observable<okhttp3.Response> = events

    override fun authenticate(route: okhttp3.Route?, response: okhttp3.Response): okhttp3.Request? {
        events.onNext(response)
        return null
    }
}
