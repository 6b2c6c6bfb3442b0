/*
 * Contract exposing connection state as an RxJava Observable of EventKindCache values.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.videocomfort.model.EventKindCache;

public interface ConnectionStateSource {
    @NotNull
    io.reactivex.Observable<EventKindCache> observeConnectionState(final boolean waitEnabled);
}
