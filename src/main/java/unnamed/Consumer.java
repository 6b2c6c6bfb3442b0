package unnamed;

/**
 * RxJava's Consumer under the name the app's callbacks use.
 */
public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
