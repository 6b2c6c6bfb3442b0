/*
 * Loads archive events for an event list in pages and feeds them to an EventsAdapter. Ordinary
 * event kinds and bookmarks are fetched by two separate EstoreEventsRequests through the
 * SpiceManager. Each response is filtered to the current time window, appended to its own buffer,
 * and moves that window's cursor past the page. Both requests of a round report to one
 * CountingListener wrapping this loader, and onRequestSuccess merges the buffer heads in sort
 * order into the adapter. Callers set the adapter, call applyFilters, which cancels work in flight
 * and empties the buffers, and then call loadMore.
 */
package ru.quadenex.videocomfort.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.UserCamerasEstoreEventsGetResponse;
import io.swagger.server.network.models.EstoreEventType;
import io.swagger.server.network.models.EstoreKindType;
import io.swagger.server.network.models.UserCamerasEstoreEventsGetResponseType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.metrics.MetricsProperty;
import ru.quadenex.videocomfort.model.BookmarkItem;
import ru.quadenex.videocomfort.model.EstoreEventItem;
import ru.quadenex.videocomfort.model.EventItem;
import ru.quadenex.videocomfort.model.EventKinds;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.ApiRequestListener;
import ru.quadenex.videocomfort.network.CountingListener;
import ru.quadenex.videocomfort.network.SortOrder;
import ru.quadenex.videocomfort.utility.EstoreEventUtils;

import unnamed.EstoreEventsRequest;

public class EventsLoader implements RequestListener<Void> {
    static String getTag() {
        return TAG;
    }

    private static final String TAG = "r";

    @NonNull
    private final UsercamerasApi api;
    @NonNull
    private final SessionState userSession;
    @NonNull
    final SpiceManager spiceManager;

    /**
     * Buffers of fetched items not yet given to the adapter, appended in response order and
     * drained from the head by onRequestSuccess.
     */
    @NonNull
    final List<EstoreEventType> bookmarkEvents = new ArrayList<>(200);
    @NonNull
    final List<EstoreEventType> estoreEvents = new ArrayList<>(200);
    /**
     * The request in flight for each stream, or null. The response handlers compare against these
     * to drop results of requests that were cancelled or replaced.
     */
    @Nullable private EstoreEventsRequest bookmarksRequest;
    @Nullable private EstoreEventsRequest eventsRequest;
    @NonNull
    SortOrder sortOrder = SortOrder.DESC;

    /**
     * Time window per stream, both bounds inclusive. After each page the handler narrows it to the
     * last accepted begin, so it also serves as the paging cursor.
     */
    @Nullable Double bookmarksFrom;
    @Nullable Double bookmarksTo;
    @Nullable Double eventsFrom;
    @Nullable Double eventsTo;
    /**
     * String kind codes sent with the events request; null means no kind restriction, and an empty
     * list means no events request at all.
     */
    @Nullable List<String> kindFilters;
    @Nullable List<String> uidFilters;
    /**
     * Whether the separate bookmark-kind request runs; set by applyFilters.
     */
    boolean loadBookmarks;

    /**
     * Must be set through setAdapter before any round completes, because onRequestSuccess writes
     * into it.
     */
    EventsAdapter adapter;

    public EventsLoader(@NonNull UsercamerasApi api,
                        @NonNull SessionState userSession,
                        @NonNull SpiceManager spiceManager) {
        this.api = api;
        this.userSession = userSession;
        this.spiceManager = spiceManager;
    }

    /**
     * Null counts as valid because it means no kind restriction; only an empty list is rejected.
     */
    private static boolean isValidFilter(@Nullable List<String> filter) {
        return filter == null || !filter.isEmpty();
    }

    private void loadEvents(final EstoreEventsRequest request, final RequestListener<Void> finishListener) {
        this.spiceManager.execute(request, new ApiRequestListener<UserCamerasEstoreEventsGetResponse>() {
            @Override
            public void handleError(@NonNull SpiceException spiceException) {
                EventsLoader.getTag();
                App.getInjector().getMetrics().sendException(MetricsProperty.Exception.LOAD_ARCHIVE_DATA, spiceException);
                // Only the current request clears the slot and reports to the listener; an error
                // from a cancelled or replaced request is sent to metrics and otherwise ignored.
                if (request == EventsLoader.this.eventsRequest) {
                    EventsLoader.this.eventsRequest = null;
                    finishListener.onRequestFailure(spiceException);
                }
            }

            @Override
            public void onRequestSuccess(@Nullable UserCamerasEstoreEventsGetResponse response) {
                if (response == null) {
                    if (request == EventsLoader.this.eventsRequest) {
                        EventsLoader.this.eventsRequest = null;
                        finishListener.onRequestSuccess(null);
                    }
                    return;
                }
                UserCamerasEstoreEventsGetResponseType result = UserCamerasEstoreEventsGetResponseType.to(response);
                if (request == EventsLoader.this.eventsRequest) {
                    EventsLoader.this.eventsRequest = null;

                    List<EstoreEventType> events = result.getEvents();
                    if (events == null) events = Collections.emptyList();
                    for (EstoreEventType event : events) {
                        if (EstoreEventUtils.isEventValid(event)) {
                            Double begin = event.getBegin();
                            // Keeps events whose begin lies inside the inclusive window, then
                            // moves the cursor for the next page. Example in DESC with eventsTo
                            // null: begins 500, 400 and 300 set eventsTo to 500, then 400, then
                            // 300, so the next request starts at 300.
                            if (eventsFrom == null || eventsFrom <= begin) {
                                if (eventsTo == null || eventsTo >= begin) {
                                    // This is NECESSARILY a mutable list
                                    estoreEvents.add(event);
                                    switch (sortOrder) {
                                        case ASC:
                                            if (eventsFrom == null || eventsFrom < begin) {
                                                eventsFrom = begin;
                                            }
                                            break;
                                        case DESC:
                                            if (eventsTo == null || eventsTo > begin) {
                                                eventsTo = begin;
                                            }
                                            break;
                                    }
                                }
                            }
                        }
                    }
                    // Reported even when the page added nothing, so the round still completes.
                    finishListener.onRequestSuccess(null);
                }
            }
        });
    }

    /**
     * Inserts by ascending begin, whatever sortOrder is, placing the bookmark before the first
     * buffered one that begins later. Example: with begins 10, 20 and 30, a new 25 goes to index 2
     * and true is returned. A new 40, or any bookmark into an empty buffer, is not inserted and
     * false is returned.
     */
    public boolean insertBookmark(EstoreEventType eventObj) {
        for (int i = 0; i < bookmarkEvents.size(); i++) {
            if (eventObj.getBegin() < bookmarkEvents.get(i).getBegin()) {
                bookmarkEvents.add(i, eventObj);
                return true;
            }
        }

        return false;
    }

    /**
     * Starts no new round while either stream is still loading. It also starts none when bookmarks
     * are off and the kind filter is empty, since then neither request could be made.
     */
    public void loadMore(boolean force) {
        if (this.eventsRequest != null || this.bookmarksRequest != null) {
            return;
        }
        if (!this.loadBookmarks && !isValidFilter(this.kindFilters)) {
            return;
        }
        requestPage(force);
    }

    private void loadBookmarks(final EstoreEventsRequest request, final RequestListener<Void> finishListener) {
        this.spiceManager.execute(request, new ApiRequestListener<UserCamerasEstoreEventsGetResponse>() {
            @Override
            public void handleError(@NonNull SpiceException spiceException) {
                EventsLoader.getTag();
                App.getInjector().getMetrics().sendException(MetricsProperty.Exception.LOAD_ARCHIVE_DATA, spiceException);
                if (request == EventsLoader.this.bookmarksRequest) {
                    EventsLoader.this.bookmarksRequest = null;
                    finishListener.onRequestFailure(spiceException);
                }
            }

            @Override
            public void onRequestSuccess(@Nullable UserCamerasEstoreEventsGetResponse response) {
                if (response == null) {
                    if (request == EventsLoader.this.bookmarksRequest) {
                        EventsLoader.this.bookmarksRequest = null;
                        finishListener.onRequestSuccess(null);
                    }
                    return;
                }

                UserCamerasEstoreEventsGetResponseType result = UserCamerasEstoreEventsGetResponseType.to(response);
                if (request == EventsLoader.this.bookmarksRequest) {
                    EventsLoader.this.bookmarksRequest = null;

                    if (result != null) {
                        List<EstoreEventType> events = result.getEvents();
                        if (events == null) events = Collections.emptyList();
                        for (EstoreEventType event : events) {
                            Double begin = event.getBegin();
                            // Same window filtering and cursor update as for events, without the
                            // event validity check.
                            if (bookmarksFrom == null || bookmarksFrom <= begin) {
                                if (bookmarksTo == null || bookmarksTo >= begin) {
                                    // This is NECESSARILY a mutable list
                                    bookmarkEvents.add(event);
                                    switch (sortOrder) {
                                        case ASC:
                                            if (bookmarksFrom == null || bookmarksFrom < begin)
                                                bookmarksFrom = begin;
                                            break;
                                        case DESC:
                                            if (bookmarksTo == null || bookmarksTo > begin)
                                                bookmarksTo = begin;
                                            break;
                                    }
                                }
                            }
                        }
                    }

                    finishListener.onRequestSuccess(null);
                }
            }
        });
    }

    public void cancelAll() {
        boolean dirty = false;
        if (eventsRequest != null) {
            if (!eventsRequest.isCancelled()) {
                // Cancel failures are swallowed; the slot is cleared regardless, so a later
                // loadMore can start a fresh round.
                try {
                    eventsRequest.cancel();
                } catch (Throwable t) { /* ignored */ }
            }
            eventsRequest = null;
            dirty = true;
        }
        estoreEvents.clear();

        if (bookmarksRequest != null) {
            if (!bookmarksRequest.isCancelled()) {
                try {
                    bookmarksRequest.cancel();
                } catch (Throwable t) { /* ignored */ }
            }
            bookmarksRequest = null;
            dirty = true;
        }
        bookmarkEvents.clear();

        if (dirty) onRequestSuccess(null);
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        // Clearing both slots lets loadMore start a new round after a failed one.
        eventsRequest = null;
        bookmarksRequest = null;
    }

    @Override
    public void onRequestSuccess(Void result) {
        boolean dirty = false;
        // Moves at most 100 items per call, taking from whichever buffer is non-empty until both
        // are empty or the limit is hit.
        for (int i = 0; i < 100 && (!estoreEvents.isEmpty() || !bookmarkEvents.isEmpty()); i++) {
            EventItem event;

            if (bookmarkEvents.isEmpty()) {
                event = new EstoreEventItem(estoreEvents.get(0));
                estoreEvents.remove(0);
            } else if (estoreEvents.isEmpty()) {
                event = new BookmarkItem(userSession, bookmarkEvents.get(0));
                bookmarkEvents.remove(0);
            } else {
                EventItem eventStore = new EstoreEventItem(estoreEvents.get(0));
                EventItem eventBookmark = new BookmarkItem(userSession, bookmarkEvents.get(0));

                // On a tie the event item wins over the bookmark. Which item comes first follows
                // EventItem.compareTo and the sort order.
                int order = eventStore.compareTo(eventBookmark);
                // ASC takes the event while it compares lower or equal, and DESC while it compares
                // higher or equal. Example under ASC: order -1 picks the event and order 1 picks
                // the bookmark.
                if (sortOrder == SortOrder.ASC ? order <= 0 : order >= 0) {
                    event = eventStore;
                    estoreEvents.remove(0);
                } else {
                    event = eventBookmark;
                    bookmarkEvents.remove(0);
                }
            }

            adapter.putItem(event);
            dirty = true;
        }
        // The adapter is refreshed once per batch, and only when at least one item was added.
        if (dirty) {
            adapter.invalidateList();
        }
    }

    public void requestPage(boolean more) {

        int numRequests = 0;
        CountingListener<Void> finishListener;
        // A stream is requested only while its buffer holds fewer than 100 items, so a full buffer
        // is drained before more is fetched. Each request asks for 100 items starting from the
        // current cursor.
        if (estoreEvents.size() < 100 && isValidFilter(kindFilters)) {
            eventsRequest = new EstoreEventsRequest(api, uidFilters, eventsFrom, eventsTo, kindFilters, 100, sortOrder);
            numRequests++;
        }

        if (bookmarkEvents.size() < 100 && loadBookmarks) {
            numRequests++;
            bookmarksRequest = new EstoreEventsRequest(api,
                    uidFilters,
                    bookmarksFrom,
                    bookmarksTo,
                    Collections.singletonList(String.valueOf(EventKinds.BOOKMARK)),
                    100,
                    sortOrder);
        }

        if (numRequests > 0) {
            // Both requests are created before either starts, so the listener's count covers the
            // whole round.
            finishListener = new CountingListener<>(this, numRequests);

            if (eventsRequest != null) {
                loadEvents(eventsRequest, finishListener);
            }

            if (bookmarksRequest != null) {
                loadBookmarks(bookmarksRequest, finishListener);
            }
        } else {
            onRequestSuccess(null);
        }
    }

    public void setAdapter(@NonNull EventsAdapter adapter) {
        this.adapter = adapter;
    }

    public void applyFilters(@Nullable List<String> uidFilters, @Nullable Double from,
                             @Nullable Double to, @Nullable List<Integer> kinds, @NonNull SortOrder sortOrder) {
        // Cancels and empties everything first, then resets both windows to the same from and to.
        cancelAll();
        this.eventsFrom = from;
        this.eventsTo = to;
        // Bookmarks load when kinds is null or contains the bookmark kind. That kind is kept out
        // of kindFilters because bookmarks have their own request. Example: kinds [BOOKMARK] loads
        // only bookmarks, since kindFilters ends up empty and requestPage skips the events
        // request; an empty kinds list loads nothing.
        this.loadBookmarks =
                (kinds == null || kinds.contains(EventKinds.BOOKMARK));
        bookmarksFrom = from;
        bookmarksTo = to;
        if (kinds != null) {
            kindFilters = new ArrayList<>(kinds.size());
            for (Integer kind : kinds) {
                kindFilters.add(String.valueOf(kind));
            }
            kindFilters.remove(String.valueOf(EventKinds.BOOKMARK));
        } else {
            // With no kinds given, the filter lists every kind that the session's kind cache
            // reports as capable, except the bookmark kind.
            List<EstoreKindType> capableKinds = userSession.getKindCache().getCapableKinds(userSession);
            kindFilters = new ArrayList<>(capableKinds.size());
            for (EstoreKindType kind : capableKinds) {
                if (!EventKinds.BOOKMARK.equals(kind.getKind())) {
                    kindFilters.add(String.valueOf(kind.getKind()));
                }
            }
        }
        this.sortOrder = sortOrder;
        this.uidFilters = uidFilters;
    }
}
