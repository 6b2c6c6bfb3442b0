/*
 * Error-resume function that swaps a Retrofit HTTP 401 for UnauthorizedException and passes every
 * other error through unchanged, so the stream still fails either way.
 */
package unnamed

import retrofit2.HttpException
import ru.quadenex.videocomfort.network.UnauthorizedException

internal class UnauthorizedErrorFunction<T> : Function<Throwable, io.reactivex.ObservableSource<out T>> {
    override fun apply(e: Throwable): io.reactivex.ObservableSource<out T> {
        return if (e is HttpException && e.code() == 401) {
            io.reactivex.Observable.error(UnauthorizedException())
        } else {
            io.reactivex.Observable.error(e)
        }
    }
}
