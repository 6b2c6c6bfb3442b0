/*
 * Loads events for one camera key into an EventCache in pages of 200. Only one load runs at a
 * time, and a single pending range collects requests that arrive while a load is running.
 */
package ru.quadenex.videocomfort.network.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.octo.android.robospice.SpiceManager;

import io.swagger.server.api.UsercamerasApi;

import ru.quadenex.videocomfort.screens.video.PlayerInput;
import ru.quadenex.videocomfort.screens.video.TimeRange;

public class EventCacheSource extends CacheSource implements EventPageRequest.PageCallback {
    private final EventCache eventCache;
    private final EventPageLoader pageLoader;
    private TimeRange requested;
    private TimeRange pending;

    public EventCacheSource(@NonNull UsercamerasApi api, @NonNull SpiceManager spiceManager, String cameraId, EventCache eventCache) {
        super(cameraId);
        this.eventCache = eventCache;
        this.pageLoader = new EventPageLoader(api, spiceManager, eventCache);
    }

    @Override
    void requestRange(@NonNull TimeRange range, @Nullable PlayerInput ignore) {
        if (pageLoader.isRequestCompleted()) {
            requested = range;
            pageLoader.load(key, range, 200, this);
        } else {
            // A request arriving mid-load is merged into pending; when no range is pending yet, it
            // is dropped if the in-flight range already covers it.
            if (pending != null)
                pending = range.getUnion(pending); // extend pending range set
            else
            if (!requested.isIncludes(range)) pending = range;
        }
    }

    @Override
    public void reset() {
        // Only the queue is dropped; a load that is already running still finishes and fills the
        // cache.
        pending = null;
    }

    @Override
    public EventCache getCache() {
        return eventCache;
    }

    @Override
    public void onFinished() {
        // This runs after the page loader has cleared its request, so starting the queued load
        // here passes the in-progress check.
        requested = null;
        if (pending != null) {
            requested = pending;
            pending = null;
            pageLoader.load(key, requested, 200, this);
        }
    }
}
