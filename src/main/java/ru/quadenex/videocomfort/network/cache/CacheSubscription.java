/*
 * Connects one listener to a cache and its loading source. request sends what the cache already
 * holds straight to the listener and asks the source for the rest, while cache change events are
 * forwarded as they arrive. dispose detaches both paths.
 */
package ru.quadenex.videocomfort.network.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.screens.video.PlayerInput;
import ru.quadenex.videocomfort.screens.video.TimeRange;

public abstract
class CacheSubscription implements TimedDataCache.CacheListener {
    private CacheSource source;
    private TimedDataCache cache;
    private RangeListener listener;
    private long lastUpdate;

    CacheSubscription(CacheSource source, RangeListener listener) {
        this.source = source;
        this.listener = listener;
        cache = source.getCache();
        cache.subscribe(this); // will notify on next possible invalidation
    }

    @Override
    public void onChange(ChangeType type, TimeRange range) {
        // NO_CHANGE events are dropped, and a null listener means dispose has already run.
        if (type == ChangeType.NO_CHANGE || listener == null) return;
        listener.onRangeChanged(range);
    }

    public TimedDataCache getCache() {
        return cache;
    }

    public void request(@NonNull TimeRange range, @Nullable PlayerInput playerType) {
        if (listener == null) return;
        long now = System.currentTimeMillis();
        if (range.isContains(now)) { // range reaches the present moment
            // lastUpdate only advances once it is over 20 s old, so a request that reaches the
            // present ends at a time refreshed at most every 20 s; e.g. calls at 0 s and at 5 s
            // both end at the 0 s mark.
            if (now - lastUpdate > 20000L) {
                lastUpdate = now;
            }
            range = range.withTill(lastUpdate);
        }
        if (range.isEmpty()) return;
        TimedDataCache.HoldingRange holding = cache.getHolding();
        // The cache answers alone when it holds the whole range, or when the range covers
        // everything held and the cache is in overflow, so it cannot grow; otherwise the held part
        // is sent at once and the source is asked for the part around the holding.
        if (!holding.isIncludes(range)
                && !(range.isIncludes(holding) && cache.isInOverflow())) {
            TimeRange present = range.getIntersection(holding);
            if (!present.isEmpty()) {
                listener.onRangeChanged(present);
            }
            source.requestRange(range.getExcludedAround(holding), playerType);
        } else {
            listener.onRangeChanged(range);
        }
    }

    public void dispose() {
        source.reset();
        cache.unsubscribe(this); // will not notify
        listener = null;
    }

    public interface RangeListener {
        void onRangeChanged(TimeRange range);
    }
}
