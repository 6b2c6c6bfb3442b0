/*
 * Zips two Singles into a Pair through the untyped PairZipFunction, then casts the result back to
 * the caller's element types.
 */
package unnamed

import io.reactivex.annotations.CheckReturnValue
import io.reactivex.Single
import io.reactivex.SingleSource

object PairZipper {
    @CheckReturnValue
    fun <T, U> zip(source1: SingleSource<T>, source2: SingleSource<U>): Single<Pair<T, U>> =
        Single.zip(source1, source2, PairZipFunction) as Single<Pair<T, U>>
}
