/*
 * Base for Completable observers that are also their own Disposable, keeping the upstream
 * Disposable in one atomic slot. onSubscribe fills that slot once and then calls onStart. dispose
 * swaps in the shared disposed marker, which isDisposed checks by identity.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicDisposableObserver implements CompletableObserver, Disposable {

    final AtomicReference<Disposable> current = new AtomicReference<Disposable>();

    @Override
    public final void dispose() {
        DisposableHelper.dispose(current);
    }

    @Override
    public final boolean isDisposed() {
        return current.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        // setOnce fails if the slot is already filled or disposed; the incoming Disposable is then
        // disposed and onStart is skipped, so onStart runs at most once.
        if (EndConsumerHelper.setOnce(current, d, getClass())) {
            onStart();
        }
    }

    /**
     * Called once the subscription has been set on this base class.
     */
    protected void onStart() {

    }
}
