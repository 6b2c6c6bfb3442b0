/*
 * Keeps one cache per string key, creating each lazily through the subclass's createCache, and
 * sums size estimates across them for limit checks.
 */
package ru.quadenex.videocomfort.network.cache;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public abstract class CacheRegistry<Cache extends RangeCache> {
    private final Map<String, Cache> caches = new HashMap<>();

    public CacheRegistry() {
    }

    public void clear() {
        for (Cache cache : caches.values()) cache.clear();
        caches.clear();
    }

    @Nullable
    public Cache getCache(String key) {
        return caches.get(key);
    }

    /**
     * Only caches implementing ApproximatedSizeable are counted; any other cache adds zero.
     */
    long approximatedTotal() {
        long amount = 0;
        for (Cache cache : caches.values()) {
            if (cache instanceof ApproximatedSizeable)
                amount += ((ApproximatedSizeable)cache).getApproximatedAmount();
        }
        return amount;
    }

    @Nullable
    public Cache getOrCreate(String key) {
        // A key keeps its first cache until clear, which empties each cache (notifying that
        // cache's listeners) and then forgets all keys.
        if (!caches.containsKey(key)) {
            caches.put(key, createCache());
        }
        return caches.get(key);
    }

    protected abstract Cache createCache();
}
