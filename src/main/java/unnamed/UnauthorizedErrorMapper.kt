/*
 * Exposes handleUnauthorized to Java as a static method of class UnauthorizedErrorMapper.
 */
@file:JvmName("UnauthorizedErrorMapper")

package unnamed

/** Заменяет ошибку HTTP 401 на UnauthorizedException. */
fun <T> handleUnauthorized(observable: io.reactivex.Observable<T>): io.reactivex.Observable<T> {
    return observable.onErrorResumeNext(UnauthorizedErrorFunction<T>())
}
