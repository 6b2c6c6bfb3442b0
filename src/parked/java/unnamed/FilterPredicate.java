package unnamed;

/**
 * Declares matches in addition to whatever io.reactivex.j requires of implementors.
 */
public interface FilterPredicate<T> extends io.reactivex.j<T> {
  boolean matches(T value);
}
