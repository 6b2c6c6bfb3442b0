/*
 * Creates event caches that share one color source and use this registry as their LimitChecker, so
 * the 10 MiB estimate cap applies to the sum across all keys.
 */
package ru.quadenex.videocomfort.network.cache;

import androidx.annotation.NonNull;

import ru.quadenex.videocomfort.model.SessionState;

public class EventCacheRegistry extends CacheRegistry<EventCache> implements LimitChecker {
    private final SessionState colorSource;

    public EventCacheRegistry(@NonNull SessionState cast) {
        this.colorSource = cast;
    }

    @Override
    public boolean isLimitExceeded() {
        // 10 MiB
        return approximatedTotal() > 10485760L;
    }

    @Override
    protected EventCache createCache() {
        return new EventCache(colorSource, this);
    }
}
