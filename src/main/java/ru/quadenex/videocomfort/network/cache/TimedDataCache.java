/*
 * Base for time-keyed caches: it holds a list of listeners to notify of changes and a HoldingRange
 * that bounds everything cached. Subclasses update the holding as items change and call
 * notifyListeners with a ChangeType and the affected range.
 */
package ru.quadenex.videocomfort.network.cache;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ru.quadenex.videocomfort.screens.video.TimeRange;

public abstract class TimedDataCache {
    HoldingRange mRange = new HoldingRange();
    private List<CacheListener> listeners = new ArrayList<>();

    public TimedDataCache() {
    }

    void unsubscribe(TimedDataCache.CacheListener listener) {
        getClass().getSimpleName();
        String message = "Listener " + listener.getClass().getSimpleName() + " (" + listener.hashCode() + ") unsubscribed";
        listeners.remove(listener);
    }

    public void subscribe(@NonNull TimedDataCache.CacheListener listener) {
        if (!listeners.contains(listener)) {
            getClass().getSimpleName();
            String message = "Listener " + listener.getClass().getSimpleName() + " (" + listener.hashCode() + ") subscribed";
            listeners.add(listener);
        }
    }

    void notifyListeners(CacheListener.ChangeType changeType, TimeRange range) {
        for (CacheListener listener : listeners) {
            listener.onChange(changeType, range);
        }
    }

    HoldingRange getHolding() {
        return mRange;
    }

    public abstract boolean isEmpty();

    /**
     * Defaults to false; EventCache reports true after an insert that exceeded its limit.
     */
    public boolean isInOverflow() {
        return false;
    }

    public interface CacheListener {
        void onChange(CacheListener.ChangeType type, TimeRange range);

        enum ChangeType {
            NO_CHANGE, ADDED, REMOVED, CHANGED;

            public static ChangeType select(boolean added, boolean removed) {
                // E.g. (true, false) gives ADDED, (true, true) gives CHANGED and (false, false)
                // gives NO_CHANGE.
                return added && removed ? CHANGED : (added ? ADDED : (removed ? REMOVED : NO_CHANGE));
            }
        }
    }

    /**
     * A since of 0 marks the holding as empty; otherwise it spans from the earliest start to the
     * latest end included, gaps and all.
     */
    public static class HoldingRange extends TimeRange {
        HoldingRange() {
            super(0L, 0L);
        }

        void exclude(TimeRange range) {
            // Does nothing on an empty holding or on a range that isIncludes places inside it;
            // otherwise it trims the side the range overlaps, e.g. 100-500 with 400-600 ends at
            // 400, and with 50-200 starts at 200.
            if (mSince == 0 || isIncludes(range)) return;
            if (mSince < range.getSince())
                mTill = Math.min(mTill, range.getSince());
            else
                mSince = Math.max(mSince, range.getTill());
        }

        /**
         * Runs from the holding's end up to the current time, the span after the cached data.
         */
        TimeRange getGapRange() {
            return new TimeRange(mTill, System.currentTimeMillis());
        }

        TimeRange getWithGapRange() {
            return new TimeRange(mSince, System.currentTimeMillis());
        }

        protected void include(TimeRange range) {
            if (mSince == 0) {
                mSince = range.getSince();
                mTill = range.getTill();
            } else {
                mSince = Math.min(mSince, range.getSince());
                mTill = Math.max(mTill, range.getTill());
            }
        }

        void setEmpty() {
            mSince = 0;
            mTill = 0;
        }
    }
}
