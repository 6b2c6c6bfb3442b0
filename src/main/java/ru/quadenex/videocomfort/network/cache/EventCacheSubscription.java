/*
 * Event-cache subscription whose getCache returns the EventCache of the EventCacheSource it is
 * built from.
 */
package ru.quadenex.videocomfort.network.cache;

public class EventCacheSubscription extends CacheSubscription {
    public EventCacheSubscription(EventCacheSource eventCacheSource, RangeListener listener) {
        super(eventCacheSource, listener);
    }

    @Override
    public EventCache getCache() {
        return (EventCache) super.getCache();
    }
}
