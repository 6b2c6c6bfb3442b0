/*
 * Lets several requests share one listener: the delegate hears one success, after count successes,
 * or the first failure, and nothing else.
 */
package ru.quadenex.videocomfort.network;

import androidx.annotation.NonNull;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.concurrent.atomic.AtomicInteger;

public class CountingListener<RESULT> implements RequestListener<RESULT> {

    final AtomicInteger remaining;
    final RequestListener<RESULT> delegate;

    public CountingListener(@NonNull RequestListener<RESULT> delegate, int count) {
        this.remaining = new AtomicInteger(count);
        this.delegate = delegate;
    }

    @Override
    public void onRequestFailure(@NonNull SpiceException spiceException) {
        // Zeroing the counter silences later failures, and a later success drives it to -1 so it
        // never reaches 0; with count 3, success then failure forwards only the failure.
        if (remaining.getAndSet(0) > 0) {
            delegate.onRequestFailure(spiceException);
        }
    }

    @Override
    public void onRequestSuccess(@NonNull RESULT result) {
        // Only the last result is forwarded; earlier ones are dropped.
        if (remaining.decrementAndGet() == 0) {
            delegate.onRequestSuccess(result);
        }
    }
}
