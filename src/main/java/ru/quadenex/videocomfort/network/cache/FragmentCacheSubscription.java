/*
 * Fragment-cache subscription that can move a time forward to the next stored fragment start.
 */
package ru.quadenex.videocomfort.network.cache;

import org.joda.time.DateTime;

public class FragmentCacheSubscription extends CacheSubscription {
    public FragmentCacheSubscription(FragmentCacheSource fragmentCacheSource, RangeListener listener) {
        super(fragmentCacheSource, listener);
    }

    /**
     * Returns the time unchanged when the cache is empty, when a fragment contains it, or when it
     * lies between the holding's end and now; otherwise returns the next fragment start, or null
     * if none follows.
     */
    public DateTime alignToCache(DateTime dateTime) {
        FragmentCache cache = getCache();
        if (cache.isEmpty() || cache.containsTime(dateTime) || cache.getHolding().getGapRange().isContains(dateTime))
            return dateTime;
        return cache.nextStart(dateTime);
    }

    @Override
    public FragmentCache getCache() {
        return (FragmentCache) super.getCache();
    }
}
