/*
 * Joins Ion's Future and DependentCancellable into one type that adds no members.
 */
package unnamed;

import com.koushikdutta.async.future.DependentCancellable;
import com.koushikdutta.async.future.Future;

public interface TypedLoader<T> extends Future<T>, DependentCancellable {
}
