/*
 * Drives the events list shown beside the video player. It builds an EventsAdapter and two
 * EventsLoader instances that split the current day at the played position, and it loads pages
 * when the user drags, flings or scrolls past either edge of the list. As a play-position
 * listener, it reloads the day when the position leaves it. Player ticks keep the played time
 * highlighted unless the user has picked an event. initialize must run before setDay, reload,
 * releaseLoaders or any position change, since these use the list, adapter and loaders it creates.
 */
package ru.quadenex.videocomfort.screens.video;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.models.EstoreEventType;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.events.EndlessScrollListener;
import ru.quadenex.videocomfort.events.EventSwipeMenuCreator;
import ru.quadenex.videocomfort.events.EventsAdapter;
import ru.quadenex.videocomfort.events.EventsListFragment;
import ru.quadenex.videocomfort.events.EventsLoader;
import ru.quadenex.videocomfort.image.ImageLoader;
import ru.quadenex.videocomfort.model.BookmarkItem;
import ru.quadenex.videocomfort.model.EventItem;
import ru.quadenex.videocomfort.model.RolePermissions;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.SortOrder;
import ru.quadenex.videocomfort.network.cache.EventCacheRegistry;
import ru.quadenex.videocomfort.utility.TimeUtils2;
import ru.quadenex.videocomfort.widget.swipelistview.SwipeMenuCreator;
import ru.quadenex.videocomfort.widget.swipelistview.SwipeMenuListView;

import unnamed.CameraRepository;

class VideoEventsController extends EventNotifier.PositionListener {
    @NonNull
    private final ImageLoader imageLoader;
    @NonNull
    private final CameraRepository eventsProvider;
    private final UsercamerasApi camerasApi;
    private final SessionState cameraSettings;
    private final EventCacheRegistry cache;
    private final List<String> cameraUids;
    /**
     * Event the user tapped. While it is set, player ticks do not move the highlight; it is
     * dropped once a tick passes its end or any other action arrives.
     */
    private EventItem selectedEvent;
    /**
     * Set by the first PLAYER_TICK after a reset, and time highlighting waits for it, so a day
     * change alone does not highlight anything.
     */
    private boolean playerTicked;
    private EventsAdapter eventsAdapter;
    private EventsLoader newerEventsLoader;
    private EventsLoader olderEventsLoader;
    /**
     * One-shot latch shared by the gesture, scroll and touch listeners: it is cleared when an edge
     * load starts and set again when the finger lifts, so one touch starts at most one load from
     * them.
     */
    private boolean autoLoadEnabled;
    private SwipeMenuListView listView;
    SpiceManager spiceManager;
    /**
     * Value from TimeUtils2.dateTimeToSeconds for the position that chose the day; it is the upper
     * bound of the newer loader and the lower bound of the older loader.
     */
    Double dayStartMillis;
    /**
     * dayStart and dayEnd bound the loaded day; isOutsideDay tests positions against them.
     */
    DateTime dayStart;
    DateTime dayEnd;
    final GestureDetectorCompat gestureDetector;
    final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        private void handleScroll(float distanceY) {
            // A negative distance means the finger moved down, toward the list's top, so older
            // events load only when the first row is visible.
            if (distanceY < 0) {
                int firstVisibleItemPostion = listView.getFirstVisiblePosition();
                if (firstVisibleItemPostion <= 0) {
                    autoLoadEnabled = false;
                    olderEventsLoader.loadMore(false);
                }
            } else if (distanceY > 0) {
                int lastVisibleItem = listView.getLastVisiblePosition();
                // At the last row, a drag or fling toward the bottom asks for newer events.
                if (lastVisibleItem >= eventsAdapter.getCount() - 1) {
                    autoLoadEnabled = false;
                    newerEventsLoader.loadMore(false);
                }
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 != null && e2 != null && autoLoadEnabled) {
                final float deltaX = Math.abs(e1.getX() - e2.getX());
                final float deltaY = e1.getY() - e2.getY();
                // Only mostly vertical flings count: dx 30 and dy -80 loads older events, while dx
                // 80 and dy 30 is ignored.
                if (Math.abs(deltaY) > deltaX) {
                    handleScroll(deltaY);
                }
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            if (autoLoadEnabled) {
                handleScroll(dy);
            }
            return super.onScroll(e1, e2, dx, dy);
        }
    };

    /**
     * These edge callbacks use the same latch as the gestures, so whichever reaches an edge first
     * in a touch starts the load.
     */
    final EndlessScrollListener scrollStateListener = new EndlessScrollListener() {
        @Override
        public void onReachEnd() {
            if (autoLoadEnabled) {
                autoLoadEnabled = false;
                newerEventsLoader.loadMore(false);
            }
        }

        @Override
        public void onReachTop() {
            if (autoLoadEnabled) {
                autoLoadEnabled = false;
                olderEventsLoader.loadMore(false);
            }
        }
    };

    final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            // The latch is re-armed when the finger lifts or the gesture is cancelled; returning
            // false lets the list still handle its own scrolling and clicks.
            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                autoLoadEnabled = true;
            }
            return false;
        }
    };

    public VideoEventsController(@NonNull Context context, @NonNull UsercamerasApi camerasApi, @NonNull SessionState cameraSettings,
                                 @NonNull EventCacheRegistry cache, @NonNull EventNotifier eventNotifier,
                                 @NonNull String cameraUid, @NonNull CameraRepository eventsProvider,
                                 @NonNull ImageLoader imageLoader) {
        super(eventNotifier);
        this.eventsProvider = eventsProvider;
        this.imageLoader = imageLoader;
        this.camerasApi = camerasApi;
        this.cameraSettings = cameraSettings;
        this.cache = cache;
        cameraUids = new ArrayList<>();
        cameraUids.add(cameraUid);
        gestureDetector = new GestureDetectorCompat(context, gestureListener);
    }

    /**
     * scrollToDate and the helpers below post their adapter change to the list's UI-thread queue
     * instead of applying it at once.
     */
    private void scrollToDate(final DateTime date) {
        listView.post(new Runnable() {
            @Override
            public void run() {
                eventsAdapter.highlightTime(date);
            }
        });
    }

    /**
     * Clears only the time highlight; invalidateAdapter clears the selected item the same way.
     */
    private void reloadAdapter() {
        listView.post(new Runnable() {
            @Override
            public void run() {
                eventsAdapter.clearHighlight();
            }
        });
    }

    private void invalidateAdapter() {
        listView.post(new Runnable() {
            @Override
            public void run() {
                eventsAdapter.clearSelection();
            }
        });
    }

    public void hideEventItem(@NonNull EventItem eventItem) {
        eventsAdapter.removeItem(eventItem);
    }

    /**
     * Loads more events when the list is scrolled to its end.
     */
    public void loadMoreIfAtEnd() {
        // Passing true makes the newer loader's requestPage jump to the last visible row, so its
        // progress row shows. Before initialize sets listView this does nothing.
        if (listView != null) {
            // We're scrolled to end of the list
            if (listView.getLastVisiblePosition() >= eventsAdapter.getCount() - 1) {
                // Load more items
                newerEventsLoader.loadMore(true);
            }
        }
    }

    /**
     * Also resets playerTicked, so after a day change ticks must arrive again before time
     * highlighting resumes.
     */
    private void resetEventState() {
        reloadAdapter();
        invalidateAdapter();
        this.selectedEvent = null;
        this.playerTicked = false;
    }

    /**
     * Outstanding requests on both loaders are cancelled before the adapter is emptied.
     */
    void releaseLoaders() {
        newerEventsLoader.cancelAll();
        olderEventsLoader.cancelAll();
        eventsAdapter.clear();
    }

    public void addBookmark(EstoreEventType eventType) {
        final EventItem newEvent = new BookmarkItem(cameraSettings, eventType);

        // Find last loaded element
        EventItem lastItem = eventsAdapter.getLastItem();
        // Let the loader insert the bookmark unless it is newer than the last loaded element
        if ((lastItem == null || newEvent.compareTo(lastItem) <= 0) && newerEventsLoader.insertBookmark(eventType)) {
            return;
        }
        // Reached when the bookmark is newer than every loaded item or the loader did not take it:
        // it is inserted into the adapter directly and brought into view.
        scrollToItem(newEvent);
    }

    private void scrollToEvent(final EventItem item) {
        if (item != null) {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    eventsAdapter.selectItem(item);
                }
            });
        }
    }

    /**
     * Before setDay has run, dayStart and dayEnd are null, and Joda then compares against the
     * current time.
     */
    private boolean isOutsideDay(DateTime dateTime) {
        return dateTime == null || dateTime.isBefore(dayStart) || dateTime.isAfter(dayEnd);
    }

    public void refreshEvents(int cameraOverlayAlpha) {
        eventsAdapter.clearSelectedItem();
    }

    private void scrollToDateIfReady(DateTime dateTime) {
        // scroll to position on player last tick only if adapter not explicitly scrolled by user
        if (selectedEvent == null && playerTicked) {
            scrollToDate(dateTime);
        }
    }

    /**
     * The list jumps only when the inserted row is off screen: for example, position 40 while rows
     * 10 to 20 show. Position -1 means there is no row to show.
     */
    public void scrollToItem(@NonNull EventItem newItem) {
        final int position = eventsAdapter.insertItem(newItem);
        if (position != -1) {
            if (position < listView.getFirstVisiblePosition() || position > listView.getLastVisiblePosition()) {
                listView.post(() -> listView.setSelection(position));
            }
        }
    }

    /**
     * Creates the adapter and both loaders, wires every list callback, and arms auto loading last.
     */
    public void initialize(final View rootView, EventsListFragment fragment) {
        spiceManager = fragment.getSpiceManager();

        listView = rootView.findViewById(R.id.eventsList);
        eventsAdapter = new EventsAdapter(eventsProvider, imageLoader, cameraSettings, cache, R.layout.list_item_tree);
        eventsAdapter.setListener(ru.quadenex.videocomfort.events.DateHeaderViewHolder.withYearFormatter);
        listView.setAdapter(eventsAdapter);

        newerEventsLoader = new EventsLoader(camerasApi, cameraSettings, spiceManager) {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);

                fragment.onLoadError(spiceException);
                eventsAdapter.setBottomLoading(false);
            }

            @Override
            public void onRequestSuccess(Void result) {
                super.onRequestSuccess(result);

                eventsAdapter.setBottomLoading(false);
            }

            @Override
            public void requestPage(boolean requestedByProgress) {
                // Only one direction loads at a time: starting a newer page cancels the older
                // loader, and the older loader does the reverse.
                olderEventsLoader.cancelAll();
                eventsAdapter.setBottomLoading(true);

                // Scroll to end of the list so that progress would be visible
                if (requestedByProgress) {
                    if (listView != null) {
                        listView.setSelection(listView.getLastVisiblePosition());
                    }
                }
                super.requestPage(requestedByProgress);
            }
        };
        newerEventsLoader.setAdapter(eventsAdapter);

        olderEventsLoader = new EventsLoader(camerasApi, cameraSettings, spiceManager) {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);

                fragment.onLoadError(spiceException);
                eventsAdapter.setTopLoading(false);
            }

            @Override
            public void onRequestSuccess(Void result) {
                // The first non-null item from the first visible row is remembered before the
                // older page is added, then reselected afterwards, so the rows the user was
                // reading stay in place instead of shifting.
                EventItem first = null;
                if (listView != null) {
                    for (int i = listView.getFirstVisiblePosition(); i < eventsAdapter.getCount(); i++) {
                        first = eventsAdapter.getItem(i);
                        if (first != null) {
                            break;
                        }
                    }
                }

                super.onRequestSuccess(result);

                eventsAdapter.setTopLoading(false);

                if (first != null) {
                    int position = eventsAdapter.positionOf(first);
                    if (position != -1) {
                        listView.setSelection(position);
                    }
                }
            }

            @Override
            public void requestPage(boolean requestedByProgress) {
                newerEventsLoader.cancelAll();
                if (eventsAdapter.setTopLoading(true)) {
                    if (listView != null && listView.getFirstVisiblePosition() <= 0) {
                        listView.setSelection(1);
                    }
                }
                super.requestPage(requestedByProgress);
            }
        };
        olderEventsLoader.setAdapter(eventsAdapter);

        listView.setMenuCreator(new EventSwipeMenuCreator(listView.getContext(), cameraSettings));
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenuCreator menu, int index) {
                EventItem eventItem = eventsAdapter.getItem(position);
                // Without the delete permission the menu has no delete item, so the others sit one
                // place earlier.
                if (!RolePermissions.canDeleteCameras(cameraSettings)) index++;
                if (eventItem != null) {
                    if (eventItem.isBookmark()) {
                        // Bookmark indices after the shift are 0 delete, 1 edit and 2 clips. For
                        // example, without delete permission, a tap on the first item arrives as 0
                        // and becomes 1, edit.
                        switch (index) {
                            case 0:
                                fragment.deleteEvent(eventItem);
                                break;
                            case 1:
                                fragment.editBookmark(eventItem);
                                break;
                            case 2:
                                fragment.requestClips(eventItem);
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Plain events: 0 soft delete and 1 create bookmark; any other index does
                        // nothing.
                        switch (index) {
                            case 0:
                                fragment.softDeleteEvent(eventItem);
                                break;
                            case 1:
                                fragment.createBookmark(eventItem);
                                break;
                            default:
                                break;
                        }
                    }
                }
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The tapped row becomes selectedEvent before dispatch. onPositionChanged then
                // scrolls to it on SELECTED_EVENT, and ticks stop moving the highlight.
                EventItem item = eventsAdapter.getItem(position);
                if (item != null) {
                    selectedEvent = item;
                    dispatch(selectedEvent.getSinceDT(),
                            EventNotifier.OnPlayPositionChangedListener.PositionAction.SELECTED_EVENT,
                            EventNotifier.OnPlayPositionChangedListener.ActionFlag.RESET_SCALE);
                }
            }
        });

        listView.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {
                // Opening and closing a swipe menu mirrors selection on that row.
                eventsAdapter.selectItemAt(position);
            }

            @Override
            public void onMenuClose(int position) {
                eventsAdapter.clearSelectionAt(position);
            }
        });

        listView.setOnScrollListener(scrollStateListener);
        listView.setOnTouchListener(touchListener);

        autoLoadEnabled = true;
    }

    void reload() {
        eventsAdapter.clear();
        if (listView != null) {
            listView.setAdapter(eventsAdapter);
        }

        // The newer loader takes dayStart up to the split point in descending order, and the older
        // loader takes the split point up to dayEnd ascending. Only the newer loader fetches now;
        // the older one waits for a top edge.
        newerEventsLoader.applyFilters(cameraUids, TimeUtils2.dateTimeToSeconds(dayStart), dayStartMillis, null, SortOrder.DESC);
        olderEventsLoader.applyFilters(cameraUids, dayStartMillis, TimeUtils2.dateTimeToSeconds(dayEnd), null, SortOrder.ASC);

        newerEventsLoader.loadMore(false);
    }

    public void insertBookmark(BookmarkItem eventItem) {
        eventsAdapter.updateBookmark(eventItem);
    }

    void setDay(@NonNull DateTime currentDateTime) {
        // Example: a position at 14:30 gives dayStart at 00:00 and dayEnd at 23:59:59.999 of that
        // date in its own zone, with the split at 14:30, then reloads.
        dayStartMillis = TimeUtils2.dateTimeToSeconds(currentDateTime);
        dayStart = currentDateTime.withTimeAtStartOfDay();
        dayEnd = currentDateTime.millisOfDay().withMaximumValue();
        reload();
    }

    @Override
    public void onPositionChanged(DateTime dateTime,
                                  EventNotifier.OnPlayPositionChangedListener.PositionAction positionAction,
                                  EventNotifier.OnPlayPositionChangedListener.ActionFlag actionFlags) {
        // Leaving the loaded day clears selection and reloads for the new day before the action
        // itself is handled.
        if (isOutsideDay(dateTime)) {
            resetEventState();
            setDay(dateTime);
        }

        // A SELECTED_EVENT drops the time highlight, scrolls to the picked event and skips the
        // tick logic below.
        if (positionAction == EventNotifier.OnPlayPositionChangedListener.PositionAction.SELECTED_EVENT) {
            reloadAdapter();
            scrollToEvent(selectedEvent);
            return;
        }
        TimeRange selectedTimeRange = selectedEvent;
        // The picked event survives only ticks that stay within it. Any other action, or a tick
        // past its end, drops it so that time highlighting can resume.
        if (selectedTimeRange != null
                && (positionAction != EventNotifier.OnPlayPositionChangedListener.PositionAction.PLAYER_TICK
                || dateTime.isAfter(selectedTimeRange.getTillDT()))) {
            selectedEvent = null;
            invalidateAdapter();
        }
        if (positionAction == EventNotifier.OnPlayPositionChangedListener.PositionAction.PLAYER_TICK) {
            playerTicked = true;
        }
        scrollToDateIfReady(dateTime);
    }
}
