/*
 * Adapts the paged event request to one EventCache: load remembers the fetch range and starts
 * paging, and each page's events are added to the cache, filtered by that range.
 */
package ru.quadenex.videocomfort.network.cache;

import androidx.annotation.NonNull;

import com.octo.android.robospice.SpiceManager;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.models.EstoreEventType;

import java.util.List;

import ru.quadenex.videocomfort.screens.video.TimeRange;

import unnamed.EstoreEventsPageRequest;

class EventPageLoader extends EventPageRequest {

    private final UsercamerasApi api;
    private final EventCache cache;
    private TimeRange range;

    public EventPageLoader(@NonNull UsercamerasApi api, SpiceManager spiceManager, EventCache cache) {
        super(spiceManager);
        this.api = api;
        this.cache = cache;
    }

    /**
     * start throws IllegalStateException while a previous load is still paging, so callers check
     * isRequestCompleted first.
     */
    public void load(String cameraId, TimeRange range, int limit, PageCallback callback) {
        this.range = range;
        super.start(EstoreEventsPageRequest.create(api, cameraId, range, limit), callback);
    }

    @Override
    protected void onEventsLoaded(List<EstoreEventType> events) {
        cache.addEvents(events, range);
    }
}
