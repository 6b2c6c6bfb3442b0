/*
 * Implements DeleteKeyInteractor by passing deleteKey straight to the injected ClientConfig and
 * returning its Completable unchanged.
 */
package unnamed;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class ForwardingRepository implements DeleteKeyInteractor {

    private final ClientConfig delegate;

    @Inject
    public ForwardingRepository(@NotNull ClientConfig delegate) {
        this.delegate = delegate;
    }

    @NotNull
    @Override
    public io.reactivex.Completable deleteKey(int keyId) {
        return delegate.deleteKey(keyId);
    }
}
