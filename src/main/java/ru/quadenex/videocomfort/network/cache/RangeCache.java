/*
 * Keeps time ranges in a TreeMap keyed by start millis and tracks their overall span in the
 * inherited holding, answering floor, next, previous and between lookups. Subclasses insert
 * through add, which calls the onRangeAdded hook after each insert, while remove and clear notify
 * listeners with REMOVED.
 */
package ru.quadenex.videocomfort.network.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;

import ru.quadenex.videocomfort.screens.video.TimeRange;

public class RangeCache<T extends TimeRange> extends TimedDataCache {
    @NonNull
    private final TreeMap<Long, T> ranges = new TreeMap<>();

    public RangeCache() {
    }

    @Nullable
    public DateTime previousStart(@NonNull DateTime current) {
        // Skips the range that contains current so the result is the start of the range before it;
        // e.g. starts 100 and 200, with 200-300 stored and current 250, give 100.
        Map.Entry<Long, T> lowKey = ranges.lowerEntry(current.getMillis());
        if (lowKey != null && lowKey.getValue().isContains(current))
            lowKey = ranges.lowerEntry(lowKey.getKey());
        return lowKey != null ?
                new DateTime(lowKey.getKey().longValue())
                : null;
    }

    public void clear() {
        if (isEmpty())
            return;
        ranges.clear();
        mRange.setEmpty();
        notifyListeners(CacheListener.ChangeType.select(false, true), mRange);
    }

    boolean containsTime(@NonNull DateTime dateTime) {
        T range = floorRange(dateTime.getMillis());
        return range != null && range.isContains(dateTime);
    }

    public void remove(@NonNull T range) {
        T removed = ranges.remove(range.getSince());
        if (removed != null) {
            HoldingRange updated = new HoldingRange();
            // Removing the last range empties the holding, and the notice then carries an empty
            // range; otherwise it carries the removed range.
            if (ranges.isEmpty())
                mRange.setEmpty();
            else {
                mRange.exclude(range);
                updated.include(range);
            }
            notifyListeners(CacheListener.ChangeType.select(false, true), updated);
        }
    }

    void evict(@NonNull T toSpace) {
        Long firstKey = ranges.firstKey();
        Long lastKey = ranges.lastKey();
        // Evicts whichever end lies farther from the new range's start, and the last one on a tie;
        // e.g. first 0, last 1000 and new start 900 evict the first. Listeners are not notified.
        Long evictKey = Math.abs(firstKey - toSpace.getSince())
                <= Math.abs(lastKey - toSpace.getSince()) ? lastKey : firstKey;
        T removed = ranges.get(evictKey);
        ranges.remove(evictKey);
        mRange.exclude(removed);
    }

    @Override
    public boolean isEmpty() {
        return ranges.isEmpty();
    }

    public int size() {
        return ranges.size();
    }

    protected void onRangeAdded(T range) {
    }

    protected void add(@NonNull T range) {
        mRange.include(range);
        // A range whose start is already stored replaces the old item, yet the holding still
        // widens.
        ranges.put(range.getSince(), range);
        onRangeAdded(range);
    }

    public T floorRange(long ms) {
        Map.Entry<Long, T> entry = ranges.floorEntry(ms);
        return entry == null ? null : entry.getValue();
    }

    public Collection<T> getRangesBetween(@NonNull TimeRange range) {
        if (mRange == null || ranges.isEmpty())
            return Collections.emptyList();
        // Starts from the range straddling range.since when it reaches that far, else from
        // range.since itself; the result is a live view of the map.
        Long sinceKey = mRange.getTill() < range.getSince() ? ranges.lastKey() : ranges.floorKey(range.getSince());
        sinceKey = sinceKey == null || ranges.get(sinceKey).getTill() < range.getSince() ? range.getSince() : sinceKey;
        return ranges.subMap(sinceKey, true, range.getTill(), true).values();
    }

    public DateTime nextStart(@NonNull DateTime dateTime) {
        // Only a start strictly after dateTime counts; returns null when no later range starts.
        Long nextKey = ranges.higherKey(dateTime.getMillis());
        return nextKey != null ? new DateTime(nextKey.longValue()) : null;
    }

    public void removeAt(long localTs) {
        T range = ranges.get(localTs);
        if (range != null) remove(range);
    }

}
