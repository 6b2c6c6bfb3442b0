/*
 * Abstract callback that receives a whole non-null list of items at once.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class ListConsumer<T> {
    public abstract void accept(@NotNull final List<T> items);
}
