package unnamed

import io.reactivex.annotations.CheckReturnValue
import io.reactivex.t
import io.reactivex.x

object PairZipper {
    /**
     * The cast is unchecked because PairZipFunction works on Any. Element types are not verified
     * at runtime.
     */
    @CheckReturnValue
    fun <T, U> zip(source1: x<T>, source2: x<U>): t<Pair<T, U>> =
        t.a(source1, source2, PairZipFunction) as t<Pair<T, U>>
}
