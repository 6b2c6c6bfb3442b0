package unnamed;

/**
 * RxJava's Function under the name the app's zippers and mappers use.
 */
public interface Mapper<T, R> extends io.reactivex.functions.Function<T, R> {
}
