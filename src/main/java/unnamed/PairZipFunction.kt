/*
 * Untyped zip combiner that puts its two values into a Pair unchanged.
 */
package unnamed

internal object PairZipFunction: BiFunction<Any, Any, Pair<Any, Any>> {
    override fun apply(t: Any, u: Any): Pair<Any, Any> =
        Pair(t, u)
}
