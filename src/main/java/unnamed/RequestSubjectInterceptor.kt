package unnamed

import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope

/**
 * OkHttp authenticator which publishes every response that requires authentication
 * and allows to subscribe to them. It never retries the request.
 */
@ApplicationScope
class RequestSubjectInterceptor @Inject
/**
 * OkHttp calls this only for responses that require authentication.
 */
constructor() : okhttp3.Authenticator {
    // Subscribers only get responses emitted after they subscribe. Nothing is replayed.
    private val subject: PublishSubject<okhttp3.Response> = PublishSubject.create()

    fun getSubject(): io.reactivex.Observable<okhttp3.Response> {
        return subject
    }

    // Returning null tells OkHttp not to retry, so the caller receives the original response. Runs
    // on the OkHttp calling thread.
    override fun authenticate(route: okhttp3.Route?, response: okhttp3.Response): okhttp3.Request? {
        subject.onNext(response)
        return null
    }
}
