/*
 * Holds the state of an events screen. This covers the adapter it builds, the time window, the
 * event-kind and camera filters, the scroll position, and the loading and active flags. The
 * adapter uses the events_item layout and the date-header factory that prints the year. The time
 * getters never return null: each falls back to the anchor time and then to the current time in
 * seconds. So with only an anchor set, both ends of the window equal the anchor.
 */
package ru.quadenex.videocomfort.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.joda.time.DateTime;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.image.ImageLoader;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.cache.EventCacheRegistry;
import ru.quadenex.videocomfort.utility.TimeUtils2;

import unnamed.CameraRepository;

public class EventsViewState {

    private final EventsAdapter adapter;

    /**
     * Null means unset; the getters substitute the anchor or the current time.
     */
    @Nullable
    private Double fromTime, anchorTime, toTime;

    @Nullable
    private ArrayList<Integer> eventKinds;

    @Nullable
    private ArrayList<String> cameraIds;

    /**
     * The saved list position starts at the top.
     */
    private int position = 0;

    /**
     * A new state starts active.
     */
    private boolean active = true;

    public EventsViewState(@NonNull final CameraRepository repository,
                    @NonNull final ImageLoader loader,
                    @NonNull final SessionState cameraStore,
                    @NonNull final EventCacheRegistry eventCache) {
        adapter = new EventsAdapter(repository, loader, cameraStore,
                eventCache, R.layout.events_item);
        // Headers for this list include the year.
        adapter.setListener(DateHeaderViewHolder.withYearFormatter);
    }

    EventsAdapter getAdapter() {
        return adapter;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    @Nullable
    public ArrayList<Integer> getEventKinds() {
        return eventKinds;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Declared after its accessors, it starts false until setLoading is called.
     */
    private boolean loading;

    public void setFromTime(@Nullable Double fromTime) {
        this.fromTime = fromTime;
    }

    public void setToTime(@Nullable Double toTime) {
        this.toTime = toTime;
    }

    public void setAnchorTime(@Nullable Double anchorTime) {
        this.anchorTime = anchorTime;
    }

    @NonNull
    public Double getFromTime() {
        // For example, fromTime null with anchorTime 1000 gives 1000; if both are null, the
        // current time in seconds is returned.
        return fromTime != null ? fromTime : (anchorTime != null ? anchorTime :
                TimeUtils2.dateTimeToSeconds(DateTime.now()));
    }

    @NonNull
    public Double getToTime() {
        // This uses the same fallback chain as getFromTime, so an unset window collapses to the
        // anchor or to now.
        return toTime != null ? toTime : (anchorTime != null ? anchorTime :
                TimeUtils2.dateTimeToSeconds(DateTime.now()));
    }

    public void setEventKinds(@Nullable ArrayList<Integer> eventKinds) {
        // The list is stored as given, not copied.
        this.eventKinds = eventKinds;
    }

    public void setCameraIds(@Nullable ArrayList<String> cameraIds) {
        this.cameraIds = cameraIds;
    }

    @Nullable
    public ArrayList<String> getCameraIds() {
        return cameraIds;
    }
}
