package unnamed;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * The Flowable counterpart of CallbackObserver: a Subscriber that is also a Disposable.
 */
public abstract class CallbackSubscriber<T> extends DisposableSubscriber<T> {
}
