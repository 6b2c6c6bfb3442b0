package unnamed;

/**
 * Declares matches in addition to whatever FlowableSubscriber requires of implementors.
 */
public interface FilterPredicate<T> extends io.reactivex.FlowableSubscriber<T> {
  boolean matches(T value);
}
