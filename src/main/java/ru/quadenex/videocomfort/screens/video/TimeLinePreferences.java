/*
 * Persists a visible time window as two long values in a key-value store, with separate key pairs
 * for portrait and landscape. Loading builds a TimeRange back only when both values are stored,
 * and clearAll removes the pairs for both orientations.
 */
package ru.quadenex.videocomfort.screens.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.KeyValueStore;

public class TimeLinePreferences {

    private static final String keyPrefix = "TimeLinePreferences";

    @NonNull
    final TimeRange timeRange;

    public enum PrefType {
        PORTRAIT("portrait"), LANDSCAPE("landscape");
        private String timeRangeSince;
        private String timeRangeTill;

        PrefType(String key) {
            // Keys join the common prefix, the orientation key and the field name, so each
            // orientation has its own pair.
            timeRangeSince = keyPrefix + key + "timeRangeSince";
            timeRangeTill = keyPrefix + key + "timeRangeTill";
        }

    }

    public TimeLinePreferences(@NonNull TimeRange timeRange) {

        // Keeps the given range object as is.
        this.timeRange = timeRange;
    }

    public TimeLinePreferences(long timeRangeSince, long timeRangeTill) {
        // Goes through TimeRange, which swaps the ends if they arrive reversed.
        TimeRange timeRange = new TimeRange(timeRangeSince, timeRangeTill);

        this.timeRange = timeRange;
    }

    public static void save(
            @NonNull KeyValueStore notesStore, @NonNull PrefType type, @NonNull TimeLinePreferences viewState) {
        notesStore.putLong(type.timeRangeSince, viewState.timeRange.getSince());
        notesStore.putLong(type.timeRangeTill, viewState.timeRange.getTill());
    }

    private static boolean hasStoredRange(KeyValueStore keyValueStore, PrefType timeLinePreferencesType) {
        return keyValueStore.contains(timeLinePreferencesType.timeRangeSince) && keyValueStore.contains(timeLinePreferencesType.timeRangeTill);
    }

    private static void clearStoredRange(KeyValueStore keyValueStore, PrefType timeLinePreferencesType) {
        keyValueStore.remove(timeLinePreferencesType.timeRangeSince);
        keyValueStore.remove(timeLinePreferencesType.timeRangeTill);
    }

    @Nullable
    public static TimeLinePreferences load(KeyValueStore keyValueStore, PrefType type) {
        // Both keys must be present, so the 0 defaults never apply; otherwise null.
        if (hasStoredRange(keyValueStore, type)) {
            return new TimeLinePreferences(
                    keyValueStore.getLong(type.timeRangeSince, 0L),
                    keyValueStore.getLong(type.timeRangeTill, 0L));
        } else {
            return null;
        }
    }

    public static void clearAll(KeyValueStore keyValueStore) {
        clearStoredRange(keyValueStore, PrefType.PORTRAIT);
        clearStoredRange(keyValueStore, PrefType.LANDSCAPE);
    }
}
