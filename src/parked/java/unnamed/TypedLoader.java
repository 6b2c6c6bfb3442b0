package unnamed;

/**
 * Joins both loader contracts into one type and adds no members.
 */
public interface TypedLoader<T> extends Loader<T>, ResourceLoader {
}
