package unnamed;

/**
 * RxJava's Function under the name the app's mappers implement, so they can be passed to map,
 * flatMap and the other operators directly.
 */
public interface Function<T, R> extends io.reactivex.functions.Function<T, R> {
}
