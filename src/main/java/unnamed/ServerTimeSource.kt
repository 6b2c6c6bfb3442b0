package unnamed

import io.reactivex.Observable

/**
 * The server's current time in seconds since the epoch, cached in the session.
 */
interface ServerTimeSource {
    fun getServerTime(refresh: Boolean): Observable<Double>
}
