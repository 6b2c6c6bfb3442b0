/*
 * Contract for lists of KeyType models. It offers a stream to observe them and a one-shot fetch
 * whose flag requests a forced update.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.dmh.data.repository.models.KeyType;

public interface ModelRepository {
    @NotNull
    io.reactivex.Observable<List<KeyType>> observeModels();

    @NotNull
    io.reactivex.Single<List<KeyType>> fetchModels(boolean forceUpdate);
}
