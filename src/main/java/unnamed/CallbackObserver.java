package unnamed;

import io.reactivex.observers.DisposableObserver;

/**
 * An Observer that is also a Disposable, so a subscription made with subscribeWith can be added to
 * a CompositeDisposable. Subclasses implement onNext, onError and onComplete.
 */
public abstract class CallbackObserver<T> extends DisposableObserver<T> {
}
