/*
 * Shows the camera events archive as one list that grows in both directions, and switches a
 * ViewAnimator between an empty, loading and list screen. Two EventsLoader instances share the
 * adapter held by a session-wide EventsViewState: eventsLoader asks for older pages in descending
 * order up to toTime and fills the bottom, while bookmarksLoader asks for newer pages in ascending
 * order from fromTime and fills the top. Each loader cancels the other before it requests, so only
 * one direction is in flight at a time. Touch gestures, the scroll listener and camera broadcasts
 * trigger those requests, and the filter screen, calendar and select button reset the list with
 * new bounds.
 */
package ru.quadenex.videocomfort.events;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.view.GestureDetectorCompat;
import androidx.lifecycle.ViewModelProviders;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.models.CameraType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.ToolbarScreen;
import ru.quadenex.videocomfort.camerasettings.ManageArchiveActivity;
import ru.quadenex.videocomfort.di.ViewModelFactory;
import ru.quadenex.videocomfort.image.ImageLoader;
import ru.quadenex.videocomfort.metrics.MetricsProperty;
import ru.quadenex.videocomfort.model.BookmarkItem;
import ru.quadenex.videocomfort.model.EventItem;
import ru.quadenex.videocomfort.model.EventKindCache;
import ru.quadenex.videocomfort.model.RolePermissions;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.SortOrder;
import ru.quadenex.videocomfort.network.cache.EventCacheRegistry;
import ru.quadenex.videocomfort.screens.video.PlayerInput;
import ru.quadenex.videocomfort.screens.video.VideoFragmentDirections;
import ru.quadenex.videocomfort.screens.video.TimeRange;
import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver;
import ru.quadenex.videocomfort.utility.TimeUtils2;
import ru.quadenex.videocomfort.widget.SwipeStickyListView;
import ru.quadenex.videocomfort.widget.calendar.CalendarArgs;
import ru.quadenex.videocomfort.widget.calendar.CalendarDialog;
import ru.quadenex.videocomfort.widget.stickylistview.StickyListHeadersListView;
import ru.quadenex.videocomfort.widget.swipelistview.SwipeMenuListView;

import unnamed.CameraRepository;
import unnamed.EventViewModel;

/**
 * Acts as the calendar's date callback and as a toolbar screen; clicks on its own buttons are
 * routed through onClick.
 */
public class EventsFragment extends EventsListFragment implements CalendarDialog.DateSelectListener, ToolbarScreen {

    @Inject
    UsercamerasApi usercamerasApi;
    @Inject
    SessionState sessionState;
    @Inject
    EventCacheRegistry eventCacheRegistry;
    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    CameraRepository cameraRepository;
    @Inject
    ImageLoader imageLoader;
    /**
     * Activity-scoped view model, shared with the filter destination, that carries the chosen
     * kinds and camera uids back to this screen.
     */
    private EventsFilter filter;
    /**
     * Child index of this animator follows viewState's position: 0 while a first page loads, 2 or
     * 3 when the list is empty, 5 when it has rows, and 1 or 4 when the archive cannot be shown.
     */
    ViewAnimator animator;

    private View calendarButton;
    @Nullable
    View archiveButton;
    private View filterButton;
    private EventViewModel eventViewModel;
    private SwipeStickyListView listView;
    /**
     * Comes from sessionState, so the adapter, bounds and select flag outlive this fragment
     * instance and its views.
     */
    EventsViewState viewState;
    View selectButton;

    /**
     * Allows at most one page request per touch gesture; a request clears it and lifting or
     * cancelling the touch sets it again.
     */
    boolean isScrollReady;
    GestureDetectorCompat gestureDetector;

    /**
     * Loads older items below the list, descending from viewState's toTime.
     */
    EventsLoader eventsLoader;
    /**
     * Loads newer items above the list, ascending from viewState's fromTime.
     */
    EventsLoader bookmarksLoader;

    /**
     * Empties the shared adapter and attaches it again if the list exists. Both time bounds are
     * cleared so the loaders' filters start unbounded, then the first older page is requested with
     * isEndScrollReached false, so the selection is not moved.
     */
    private void resetAdapter() {
        viewState.getAdapter().clear();
        final StickyListHeadersListView listView = this.listView;
        if(listView != null) {
            listView.setAdapter(viewState.getAdapter());
        }

        // The bounds must be cleared before reloadEvents, because it copies them into the loader
        // filters.
        viewState.setFromTime(null);
        viewState.setToTime(null);

        reloadEvents();
        eventsLoader.loadMore(false);
    }

    /**
     * A session counts as having cameras only when at least one VIOLET camera is in normal state
     * for the session speed. The archive also needs the watch permission. The three toolbar
     * buttons are shown only when both hold.
     */
    private void updateViewState() {
        boolean hasCameras = false;
        if (sessionState.hasCameras()) {
            for (CameraType cameraType : sessionState.getCameras()) {
                if (cameraType.getKind() == CameraType.KindEnum.VIOLET && cameraType.isInNormalState(sessionState.getSpeed())) {
                    hasCameras = true;
                    break;
                }
            }
        }

        // With no suitable camera this is false whatever the permission, so screen 1 takes
        // priority over screen 4 below.
        boolean isCloudEnabled = hasCameras && RolePermissions.canWatchArchive(sessionState);

        if (selectButton != null) {
            selectButton.setVisibility(isCloudEnabled ? View.VISIBLE : View.GONE);
        }
        if (calendarButton != null) {
            calendarButton.setVisibility(isCloudEnabled ? View.VISIBLE : View.GONE);
        }
        if (filterButton != null) {
            filterButton.setVisibility(isCloudEnabled ? View.VISIBLE : View.GONE);
        }
        // Screen 4 is shown when the archive is not available, screen 1 when there are no suitable cameras
        if (!hasCameras) {
            setViewState(1);
            viewState.getAdapter().clear();
        } else if (!isCloudEnabled) {
            setViewState(4);
            viewState.getAdapter().clear();
        } else if (viewState != null && (viewState.getPosition() == 1 || viewState.getPosition() == 4)) {
            if (viewState.isLoading()) {
                setViewState(2);
            } else {
                setViewState(3);
            }
        }

        // The active flag makes this reset run once: the flag is cleared before resetAdapter, so a
        // later call with the same state does not reload again.
        if (viewState != null && viewState.getPosition() != 1 && viewState.getPosition() != 4 && viewState.isActive()) {
            viewState.setActive(false);
            resetAdapter();
        }
    }

    /**
     * Pushes the current filters into both loaders without requesting a page. In select mode the
     * camera filter is dropped and the kinds are narrowed to the single KIND_SPECIAL_40000
     * constant; otherwise the user's camera ids and kinds are used, and null means no restriction.
     */
    private void reloadEvents() {
        if (viewState.isLoading()) {
            // The list mode is set first so rows the adapter already holds render for the matching
            // mode.
            viewState.getAdapter().setListMode(EventsListMode.SELECTION);
            eventsLoader.applyFilters(null, null, viewState.getToTime(), Collections.singletonList(EventKindCache.KIND_SPECIAL_40000), SortOrder.DESC);
            bookmarksLoader.applyFilters(null, viewState.getFromTime(), null, Collections.singletonList(EventKindCache.KIND_SPECIAL_40000), SortOrder.ASC);
        } else {
            viewState.getAdapter().setListMode(EventsListMode.ALL);
            eventsLoader.applyFilters(viewState.getCameraIds(), null, viewState.getToTime(), viewState.getEventKinds(), SortOrder.DESC);
            bookmarksLoader.applyFilters(viewState.getCameraIds(), viewState.getFromTime(), null, viewState.getEventKinds(), SortOrder.ASC);
        }
    }

    /**
     * Flips the select flag, which reloadEvents reads as the select mode, clears the anchor, marks
     * the button and rebuilds the list with the matching filters.
     */
    private void toggleSelectMode() {
        viewState.setLoading(!viewState.isLoading());
        viewState.setAnchorTime(null);

        selectButton.setSelected(viewState.isLoading());
        resetAdapter();
    }

    /**
     * Requests an older page when the last row is visible. For example, with 10 rows and the last
     * visible position 9, 9 >= 9 holds and a page is asked for with isEndScrollReached true.
     * Nothing is requested while the animator shows screen 1 or 4.
     */
    private void loadMoreIfAtEnd() {
        if (viewState != null && viewState.getPosition() != 1 && viewState.getPosition() != 4 && listView != null && (listView.getLastVisiblePosition() >= viewState.getAdapter().getCount() - 1)) {
            eventsLoader.loadMore(true);
        }
    }

    /**
     * Does nothing outside select mode, so it can be called before the calendar and filter actions
     * without needing a check first.
     */
    private void cancelSelectMode() {
        if (viewState.isLoading()) {
            viewState.setLoading(false);
            viewState.setAnchorTime(null);
            selectButton.setSelected(viewState.isLoading());
            resetAdapter();
        }
    }

    /**
     * Recomputes the screen when a camera broadcast arrives, then fills the list if it is too
     * short to be scrolled to its end.
     */
    @Override
    protected CameraBroadcastReceiver.Listener getCameraScreenState() {
        return new CameraBroadcastReceiver.Listener() {
            @Override
            public void onCameraEvent(CameraBroadcastReceiver.CameraEvent event) {
                updateViewState();
                loadMoreIfAtEnd();
            }
        };
    }

    /**
     * Returns the start of the first non-null row at or below the first visible position. If there
     * is none, it falls back to toTime, which resetAdapter may have cleared to null.
     */
    @NonNull
    public DateTime getSelectedDateTime() {
        for (int i = listView.getFirstVisiblePosition(); i < viewState.getAdapter().getCount(); i++) {
            TimeRange p = viewState.getAdapter().getItem(i);
            if (p != null) {
                return p.getSinceDT();
            }
        }
        return TimeUtils2.secondsToDateTime(viewState.getToTime());
    }

    @Override
    public void onEventRemoved(@NonNull EventItem event) {
        viewState.getAdapter().removeItem(event);
    }

    /**
     * Stores the position before touching the animator, so the state is kept even while no view
     * exists; onViewStateRestored applies it later.
     */
    public void setViewState(int position) {
        viewState.setPosition(position);
        if (animator != null && animator.getDisplayedChild() != viewState.getPosition()) {
            animator.setDisplayedChild(viewState.getPosition());
        }
    }

    /**
     * Rows and other views not handled here go to the parent class's click handler.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_select:
                toggleSelectMode();
                break;
            case R.id.btn_calendar:
                cancelSelectMode();
                CalendarDialog calendarDialog = new CalendarDialog();
                CalendarArgs calendarArgs = new CalendarArgs();
                // The calendar gets empty lists in place of null, where null means no restriction
                // on kinds or cameras.
                calendarArgs.withEventIds(viewState.getEventKinds() != null ? viewState.getEventKinds() : new ArrayList<>());
                calendarArgs.withSelectedDate(getSelectedDateTime());
                calendarArgs.withPlayerInput(PlayerInput.CLOUD);
                calendarArgs.withNames(viewState.getCameraIds() != null ? viewState.getCameraIds() : new ArrayList<>());
                calendarDialog
                        .withArgs(calendarArgs)
                        .showIfNotVisible(getChildFragmentManager());
                break;
            case R.id.btn_archive:
                // Whether the archive screen actually opens is decided by startIfArchivable using
                // the session state.
                ManageArchiveActivity.startIfArchivable(requireContext(), sessionState);
                break;
            case R.id.btn_filter:
                cancelSelectMode();
                // The filter is seeded with the current kinds and reset before navigating. The
                // result comes back through its toggle and onSelectionChanged.
                filter.setKinds(viewState.getEventKinds());
                filter.reset();
                openDestination(R.id.eventFilterFragment);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Both loaders are built here with callbacks that read viewState and listView when they run,
     * so each callback can only work once onCreateView has set viewState.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Its failure and success callbacks end the bottom spinner and choose the screen from
        // whether the adapter has rows and from the select flag.
        eventsLoader = new EventsLoader(usercamerasApi, sessionState, getSpiceManager()) {

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                onLoadError(spiceException);
                viewState.getAdapter().setBottomLoading(false);
                // After a failure the screen changes only if nothing is listed, so rows already
                // shown stay visible.
                if (viewState.getAdapter().isEmpty()) {
                    if (viewState.isLoading()) {
                        setViewState(2);
                    } else {
                        setViewState(3);
                    }
                }
            }

            @Override
            public void onRequestSuccess(Void result) {
                super.onRequestSuccess(result);
                viewState.getAdapter().setBottomLoading(false);
                if (!viewState.getAdapter().isEmpty()) {
                    setViewState(5);
                } else {
                    if (viewState.isLoading()) {
                        setViewState(2);
                    } else {
                        setViewState(3);
                    }
                }

                // toTime moves to the larger of the two loaders' upper bounds; for example 1000
                // and 900 give 1000. A bound that is null is skipped, and if both are null toTime
                // keeps its value.
                if (bookmarksTo != null && eventsTo != null) {
                    viewState.setToTime(Math.max(bookmarksTo, eventsTo));
                } else if (eventsTo != null) {
                    viewState.setToTime(eventsTo);
                } else if (bookmarksTo != null) {
                    viewState.setToTime(bookmarksTo);
                }
            }

            // Cancels any newer-page request first, shows screen 0 only for an empty list, and
            // turns on the bottom spinner before calling the superclass.
            @Override
            public void requestPage(boolean isEndScrollReached) {
                bookmarksLoader.cancelAll();

                if (viewState.getAdapter().isEmpty()) {
                    setViewState(0);
                }

                viewState.getAdapter().setBottomLoading(true);

                // When the request comes from reaching the end, the selection snaps to the last
                // visible row so the spinner row is brought into view.
                if (isEndScrollReached) {
                    if(listView != null) {
                        listView.setSelection(listView.getLastVisiblePosition());
                    }
                }
                super.requestPage(isEndScrollReached);
            }
        };

        // Mirrors eventsLoader for the top of the list: it uses the top spinner and fromTime in
        // place of the bottom spinner and toTime.
        bookmarksLoader = new EventsLoader(usercamerasApi, sessionState, getSpiceManager()) {

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                onLoadError(spiceException);
                viewState.getAdapter().setTopLoading(false);
                if (viewState.getAdapter().isEmpty()) {
                    if (viewState.isLoading()) {
                        setViewState(2);
                    } else {
                        setViewState(3);
                    }
                }
            }

            @Override
            public void onRequestSuccess(Void result) {
                // The first non-null row from the first visible position is captured before
                // super.onRequestSuccess, so its new index can be found afterwards.
                EventItem selectedItem = null;

                if (listView != null) {
                    for (int i = listView.getFirstVisiblePosition(); i < viewState.getAdapter().getCount(); i++) {
                        selectedItem = viewState.getAdapter().getItem(i);
                        if (selectedItem != null) {
                            break;
                        }
                    }
                }

                super.onRequestSuccess(result);
                viewState.getAdapter().setTopLoading(false);

                // Keep the first visible item in place after newer items were prepended
                if (selectedItem != null) {
                    int index = viewState.getAdapter().positionOf(selectedItem);
                    if (index != -1) {
                        listView.setSelection(index);
                    }
                }

                if (!viewState.getAdapter().isEmpty()) {
                    setViewState(5);
                } else {
                    if (viewState.isLoading()) {
                        setViewState(2);
                    } else {
                        setViewState(3);
                    }
                }

                // fromTime moves to the smaller of the two lower bounds; for example 500 and 600
                // give 500. Nulls are skipped the same way as for toTime.
                if (bookmarksFrom != null && eventsFrom != null) {
                    viewState.setFromTime(Math.min(bookmarksFrom, eventsFrom));
                } else if (eventsFrom != null) {
                    viewState.setFromTime(eventsFrom);
                } else if (bookmarksFrom != null) {
                    viewState.setFromTime(bookmarksFrom);
                }
            }

            @Override
            public void requestPage(boolean isEndScrollReached) {
                // Cancelling the older-page loader keeps both directions from changing the adapter
                // at the same time.
                eventsLoader.cancelAll();

                if (viewState.getAdapter().isEmpty()) {
                    setViewState(0);
                }

                // setTopLoading(true) returns a boolean. When it is true and the list sits at
                // position 0 or above, the selection moves to position 1 so the list does not stay
                // pinned at the very top while newer rows arrive.
                if (viewState.getAdapter().setTopLoading(true) && listView != null && listView.getFirstVisiblePosition() <= 0) {
                    listView.setSelection(1);
                }

                super.requestPage(isEndScrollReached);
            }
        };
    }

    /**
     * Clears listeners and view references so the fragment holds nothing from the destroyed
     * hierarchy. Loader callbacks that check listView for null then skip list handling until a new
     * view is created. archiveButton may already be null when it was hidden for lack of
     * permission.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        selectButton.setOnClickListener(null);
        selectButton = null;
        calendarButton.setOnClickListener(null);
        calendarButton = null;
        if (archiveButton != null) {
            archiveButton.setOnClickListener(null);
            archiveButton = null;
        }
        listView.setOnItemClickListener(null);
        listView.setMenuCreator(null);
        listView.setOnMenuItemClickListener(null);
        listView.setOnMenuStateChanged(null);
        listView.setOnTouchListener(null);
        listView = null;
        filterButton.setOnClickListener(null);
        filterButton = null;
        animator = null;
        // The toggle observer was added in onViewCreated and is removed here together with the
        // views.
        filter.getToggle().removeObservers(this);
    }

    /**
     * Turns vertical drags and flings on the list into page requests when the list is already at
     * its top or bottom edge.
     */
    final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        // A negative delta means the finger moved down, so at the first row newer items are
        // loaded. A positive delta means it moved up, so at the last row older items are loaded. A
        // zero delta does nothing.
        private void handleScroll(float deltaY) {
            if(deltaY < 0) {
                if(listView.getFirstVisiblePosition() <= 0) {
                    // The flag is cleared before the request, so further scroll events in the same
                    // gesture do not start another page.
                    isScrollReady = false;
                    bookmarksLoader.loadMore(false);
                }
            } else if(deltaY > 0) {
                int lastVisibleItem = listView.getLastVisiblePosition();

                if (lastVisibleItem >= viewState.getAdapter().getCount() - 1) {
                    isScrollReady = false;
                    eventsLoader.loadMore(false);
                }
            }

        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            // deltaY is the start Y minus the end Y, so it has the same sign as onScroll's
            // distanceY for the same direction of movement.
            if(event1 != null && event2 != null && isScrollReady) {
                float absDeltaX = Math.abs(event1.getX() - event2.getX());
                float deltaY = event1.getY() - event2.getY();
                // Only mostly vertical flings count; a horizontal swipe is left to the swipe menu.
                if (Math.abs(deltaY) > absDeltaX) {
                    handleScroll(deltaY);
                }
            }
            return super.onFling(event1, event2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceY is the previous Y minus the current Y, so each scroll step is judged on
            // its own while the gesture is still allowed to load.
            if(isScrollReady) {
                handleScroll(distanceY);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    };

    /**
     * Rebuilds bookmarksLoader with the same callbacks as in onCreate, sets up the shared filter
     * and viewState, links both loaders to the adapter and inflates the layout under a dark theme.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The wrapper applies the dark theme only to this layout, through the cloned inflater at
        // the end.
        ContextThemeWrapper darkThemeContext = new ContextThemeWrapper(getContext(), R.style.AppTheme_Main_Dark_Main);

        bookmarksLoader = new EventsLoader(usercamerasApi, sessionState, getSpiceManager()) {

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                onLoadError(spiceException);
                viewState.getAdapter().setTopLoading(false);
                if (viewState.getAdapter().isEmpty()) {
                    if (viewState.isLoading()) {
                        setViewState(2);
                    } else {
                        setViewState(3);
                    }
                }
            }

            @Override
            public void onRequestSuccess(Void result) {
                EventItem selectedItem = null;

                if (listView != null) {
                    for (int i = listView.getFirstVisiblePosition(); i < viewState.getAdapter().getCount(); i++) {
                        selectedItem = viewState.getAdapter().getItem(i);
                        if (selectedItem != null) {
                            break;
                        }
                    }
                }

                super.onRequestSuccess(result);
                viewState.getAdapter().setTopLoading(false);

                // Keep the first visible item in place after newer items were prepended
                if (selectedItem != null) {
                    int index = viewState.getAdapter().positionOf(selectedItem);
                    if (index != -1) {
                        listView.setSelection(index);
                    }
                }

                if (!viewState.getAdapter().isEmpty()) {
                    setViewState(5);
                } else {
                    if (viewState.isLoading()) {
                        setViewState(2);
                    } else {
                        setViewState(3);
                    }
                }

                if (bookmarksFrom != null && eventsFrom != null) {
                    viewState.setFromTime(Math.min(bookmarksFrom, eventsFrom));
                } else if (eventsFrom != null) {
                    viewState.setFromTime(eventsFrom);
                } else if (bookmarksFrom != null) {
                    viewState.setFromTime(bookmarksFrom);
                }
            }

            @Override
            public void requestPage(boolean isEndScrollReached) {
                eventsLoader.cancelAll();

                if (viewState.getAdapter().isEmpty()) {
                    setViewState(0);
                }

                // When setTopLoading(true) returns true and the list sits at the top, the selection
                // moves to position 1 instead of staying pinned at position 0.
                if (viewState.getAdapter().setTopLoading(true) && listView != null && listView.getFirstVisiblePosition() <= 0) {
                    listView.setSelection(1);
                }

                super.requestPage(isEndScrollReached);
            }
        };

        // The view model is scoped to the activity, so the filter outlives this fragment and is
        // shared with the filter destination.
        filter = ViewModelProviders.of(getActivity()).get(EventsFilter.class);
        // On first use the filter's camera uids are seeded with every camera in the session.
        if (filter.getUids() == null) {
            List<CameraType> cameraTypes = sessionState.getCameras();
            ArrayList<String> uids = new ArrayList<>();

            for (CameraType ct : cameraTypes) {
                uids.add(ct.getUid());
            }
            filter.setUids(uids);
        }

        // Reuses the session's controller, so the list contents and bounds survive a view or
        // fragment rebuild.
        viewState = sessionState.getOrCreateEventController(eventCacheRegistry, cameraRepository, imageLoader);

        eventsLoader.setAdapter(viewState.getAdapter());

        // The gesture detector must exist before the touch listener is attached in onViewCreated,
        // because onTouch forwards every event to it.
        gestureDetector = new GestureDetectorCompat(getContext(), gestureListener);

        bookmarksLoader.setAdapter(viewState.getAdapter());

        // A fresh start records the screen view; a restored instance only pushes the stored
        // filters back into the loaders, without clearing the adapter or requesting a page.
        if (savedInstanceState == null) {
            App.getInjector().getCurrentInjector().trackScreen(MetricsProperty.Screen.ARCHIVE);
        } else {
            reloadEvents();
        }

        return inflater.cloneInContext(darkThemeContext).inflate(R.layout.events_fragment, container, false);
    }

    /**
     * Loads the next page when the list scroll reaches either edge, using the same
     * one-request-per-gesture flag as the gesture listener.
     */
    final EndlessScrollListener scrollListener = new EndlessScrollListener() {

        @Override
        public void onReachEnd() {
            if(isScrollReady) {
                isScrollReady = false;
                eventsLoader.loadMore(false);
            }
        }

        @Override
        public void onReachTop() {
            if(isScrollReady) {
                isScrollReady = false;
                bookmarksLoader.loadMore(false);
            }
        }
    };

    /**
     * Feeds every touch to the gesture detector and allows loading again once the finger lifts or
     * the gesture is cancelled.
     */
    final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            gestureDetector.onTouchEvent(event);

            if(event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                isScrollReady = true;
            }

            // Returning false leaves the event to the list, so normal scrolling and the swipe menu
            // still work.
            return false;
        }
    };

    /**
     * Brings the select button and the animator back in line with the session-wide viewState after
     * views are restored.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        selectButton.setSelected(viewState.isLoading());
        animator.setDisplayedChild(viewState.getPosition());
    }

    /**
     * Cameras arriving can change which screen applies, and a short list may need its next page at
     * once.
     */
    @Override
    protected void onCamerasLoaded(@NonNull List<CameraType> cameraTypes) {
        super.onCamerasLoaded(cameraTypes);
        updateViewState();
        loadMoreIfAtEnd();
    }

    @Override
    public void onStart() {
        super.onStart();
        updateViewState();
    }

    /**
     * Wires the buttons, list and observers to the new view. It relies on viewState and filter
     * having been set in onCreateView.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        eventViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(EventViewModel.class);

        // Only navigation results keyed as a bookmark edit are handled; the edited bookmark
        // replaces its row in the adapter.
        eventViewModel.getNavigationEvents().observe(getViewLifecycleOwner(), (event) -> {
            if (event.getArguments().equals("SHARED_DATA_EDIT_BOOKMARK")) {
                BookmarkItem item = (BookmarkItem) event.getDestination().getSerializable("SHARED_DATA_EDIT_BOOKMARK");
                viewState.getAdapter().updateBookmark(item);
            }
        });

        selectButton = view.findViewById(R.id.btn_select);
        selectButton.setOnClickListener(this);

        calendarButton = view.findViewById(R.id.btn_calendar);
        calendarButton.setOnClickListener(this);

        // Without the tariff permission the button is hidden and its reference dropped, so
        // onDestroyView skips it.
        archiveButton = view.findViewById(R.id.btn_archive);
        if (archiveButton != null) {
            if (RolePermissions.canManageCameraTariff(sessionState)) {
                archiveButton.setOnClickListener(this);
            } else {
                archiveButton.setVisibility(View.GONE);
                archiveButton = null;
            }
        }

        listView =  view.findViewById(R.id.menu_list_view);
        listView.setDrawingListUnderStickyHeader(false);
        listView.setAdapter(viewState.getAdapter());
        listView.setMenuCreator(new EventSwipeMenuCreator(requireContext(), sessionState));
        listView.setOnItemClickListener(itemClickListener);
        // Swipe menu actions differ for plain events and bookmarks
        listView.setOnMenuItemClickListener((position, menu, index) -> {
            EventItem item = viewState.getAdapter().getItem(position);
            // Without the delete permission the menu has no delete item, so the others sit one
            // place earlier.
            if (!RolePermissions.canDeleteCameras(sessionState)) index++;
            if (item != null) {
                if (!item.isBookmark()) {
                    switch (index) {
                        case 0:
                            softDeleteEvent(item);
                            break;
                        case 1:
                            createBookmark(item);
                            break;
                    }
                } else {
                    switch (index) {
                        case 0:
                            deleteEvent(item);
                            break;
                        case 1:
                            editBookmark(item);
                            break;
                        case 2:
                            requestClips(item);
                            break;
                    }
                }
            }
            return false;
        });
        listView.setOnMenuStateChanged(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {
                viewState.getAdapter().setMenuOpened(position);
            }

            @Override
            public void onMenuClose(int position) {
                viewState.getAdapter().setMenuClosed(position);
            }
        });

        // Both the scroll listener and the gesture detector can request pages, and both are gated
        // by isScrollReady.
        listView.setOnScrollListener(scrollListener);
        listView.setOnTouchListener(touchListener);
        // Loading starts enabled for a new view, before any touch has ended.
        isScrollReady = true;

        filterButton = view.findViewById(R.id.btn_filter);
        filterButton.setOnClickListener(this);
        animator = view.findViewById(R.id.events_animator);

        // Tied to the view lifecycle, so filter results are applied only while the view exists.
        filter.getToggle().observe(getViewLifecycleOwner(), this::onSelectionChanged);
    }

    /**
     * Opens the video screen for the tapped event's camera, starting at the event's begin time;
     * rows for which the adapter returns null are ignored.
     */
    private final AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> {
        EventItem event = viewState.getAdapter().getItem(position);
        if (event != null) {
            VideoFragmentDirections.ReplaceVideoFragmentAction action = VideoFragmentDirections.replaceVideoFragment();
            action.setCameraUid(event.getCameraId());
            action.setStart(event.getBegin().floatValue());
            navigateTo(action);
        }
    };

    @Override
    public void onEventSelected(@NonNull EventItem event) {
        // A null kinds list means every kind is shown; otherwise an event whose kind is filtered
        // out is not scrolled to.
        if (viewState.getEventKinds() == null || viewState.getEventKinds().contains(event.getKind())) {
            final int position = viewState.getAdapter().positionOf(event);
            if (position != -1 && (position < listView.getFirstVisiblePosition() || position > listView.getLastVisiblePosition())) {
                // Scrolling is posted only when the row is off screen, so the selection runs after
                // the list's pending layout.
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        listView.setSelection(position);
                    }
                });
            }
        }
    }

    /**
     * Runs only when the toggle emits true. It copies the filter's kinds and uids into viewState,
     * clears the filter and rebuilds the list.
     */
    public void onSelectionChanged(@Nullable Boolean changed) {
        if (Boolean.TRUE.equals(changed)) {
            viewState.setEventKinds(filter.getKinds());
            viewState.setCameraIds(filter.getUids());
            filter.reset();
            resetAdapter();
        }
    }

    @Override
    public void onDateSelected(@NonNull DateTime dateTime) {
        // Choosing the date that equals the current toTime leaves the list as it is; any other
        // date sets the anchor in seconds and resets the list.
        if (!dateTime.isEqual(TimeUtils2.secondsToDateTime(viewState.getToTime()))) {
            viewState.setAnchorTime(TimeUtils2.dateTimeToSeconds(dateTime));

            resetAdapter();
        }
    }
}
