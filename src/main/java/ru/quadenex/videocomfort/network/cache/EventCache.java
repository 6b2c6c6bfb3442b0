/*
 * Stores events as colored time ranges and estimates its size at 36 units per item, so a shared
 * LimitChecker can cap the total. When the cap is exceeded, each new insert evicts one range from
 * an end of the cache.
 */
package ru.quadenex.videocomfort.network.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.EstoreEventType;

import java.util.Collection;

import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.utility.EstoreEventUtils;
import ru.quadenex.videocomfort.utility.TimeUtils2;
import ru.quadenex.videocomfort.model.EventTypeHelper;
import ru.quadenex.videocomfort.screens.video.TimeRange;

public class EventCache extends RangeCache<EventCache.Item> implements ApproximatedSizeable {
    private boolean overflow;
    private final SessionState colorSource;
    private LimitChecker limitChecker;

    public static class Item extends TimeRange {
        private final int mColor;

        public int getColor() {
            return mColor;
        }

        /**
         * Begin and end seconds are converted to millis by TimeUtils2, and the color is resolved
         * once from the session state.
         */
        private Item(@NonNull SessionState colorSource, @NonNull EstoreEventType event) {
            super(TimeUtils2.secondsToMillisOrNow(event.getBegin()),
                    TimeUtils2.secondsToMillisOrNow(event.getEnd()));

            mColor = EventTypeHelper.getColorFor(colorSource, event);
        }
    }

    public EventCache(@NonNull SessionState colorSource, LimitChecker limitChecker) {
        super();
        this.colorSource = colorSource;
        this.limitChecker = limitChecker;
    }

    @Override
    public long getApproximatedAmount() {
        // For example, 1000 items report 36000; across the registry's 10485760 cap, 291272 items
        // in total exceed it.
        return size() * 36L;
    }

    @Override
    public boolean isInOverflow() {
        return overflow;
    }

    /**
     * Skips invalid events and those outside fetchRange, then notifies ADDED only if the item
     * count changed. An event whose start is already stored replaces the old item, and an insert
     * followed by an eviction leaves the count unchanged.
     */
    public void addEvents(@Nullable Collection<EstoreEventType> eventTypes, @Nullable TimeRange fetchRange) {
        if (eventTypes == null) return;
        int prevSize = size();

        HoldingRange holding = new HoldingRange();

        for (EstoreEventType event : eventTypes) {
            if (!EstoreEventUtils.isEventValid(event)) continue;
            Item item = new Item(colorSource, event);
            if (fetchRange != null && !fetchRange.isIntersects(item)) continue;
            holding.include(item);
            add(item);
        }

        notifyListeners(CacheListener.ChangeType.select(prevSize != size(), false), holding);
    }

    @Override
    protected void onRangeAdded(Item item) {
        // The flag reflects the latest limit check and stays set until the next insert checks
        // again.
        overflow = limitChecker.isLimitExceeded();
        if (overflow) {
            evict(item);
        }
    }
}
