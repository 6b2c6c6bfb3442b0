/*
 * Keeps a scrollable timeline view in step with video playback for one camera. It owns a mutable
 * visible time window, turns the view's drag, pinch and tap callbacks into position events sent
 * through the notifier, and moves the window when position events come back. Each change to the
 * window goes through updateTimeRange, which waits 200 ms and then asks the fragment and event
 * loaders for the accumulated range. Their callbacks push the loaded intervals back into the view.
 * bindViews must run before setTimeRange, and most handlers do nothing until setTimeRange has
 * created the window.
 */
package ru.quadenex.videocomfort.screens.video;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.models.CameraType;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.model.CameraHelper;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.cache.EventCache;
import ru.quadenex.videocomfort.network.cache.EventCacheRegistry;
import ru.quadenex.videocomfort.network.cache.EventCacheSource;
import ru.quadenex.videocomfort.network.cache.EventCacheSubscription;
import ru.quadenex.videocomfort.network.cache.FragmentCache;
import ru.quadenex.videocomfort.network.cache.FragmentCacheRegistry;
import ru.quadenex.videocomfort.network.cache.FragmentCacheSource;
import ru.quadenex.videocomfort.network.cache.FragmentCacheSubscription;
import ru.quadenex.videocomfort.screens.video.timeline.TimeLineView;
import ru.quadenex.videocomfort.screens.video.timeline.TimelineStyles;

import unnamed.FragmentsSource;

class TimeLineController extends EventNotifier.PositionListener {

    /**
     * Camera's zone, taken from the session; null when no camera with the given uid is found in
     * the repository.
     */
    private final DateTimeZone timeZone;

    @NonNull
    private final SessionState cameraRepository;

    private TextView timeTextView;
    private TimeLineView timeLineView;

    /**
     * Wall-clock time of the last tick-driven reload; PLAYER_TICK positions reload the window only
     * when more than 20 000 ms have passed since it.
     */
    private long lastUpdateTime;

    private FragmentCacheSubscription fragmentLoader;
    private EventCacheSubscription eventLoader;

    /**
     * Visible window; null until setTimeRange, and most handlers skip their work while it is null.
     */
    @Nullable
    private TimeRangeState timeRangeState;
    /**
     * Range waiting for the scheduled 200 ms load; non-null only while a load is pending.
     */
    private TimeRange selectedRange;
    /**
     * Zoom kind this controller serves; it sets the maximum span and decides visibility in
     * selectRangeType.
     */
    private int rangeType;

    private DateTimeFormatter timeFormatter;

    /**
     * Mutable window shown by the view; moves, zooms and repositions edit mSince and mTill in
     * place, so every holder of this object sees the change.
     */
    private class TimeRangeState extends TimeRange {

        /**
         * Upper bound on the span for zoom; the lower bound comes from the view.
         */
        private final Duration mMaxRange;
        private TimeRange mSavedTimeRange;
        private double mSavedResolution;
        /**
         * Width reported by the view's width listener; zero until the first report, and
         * width-based changes are stored while it is zero.
         */
        private float mTimeRangeWidth;

        /**
         * Restores saved bounds when preferences exist; otherwise shows the whole calendar day
         * containing since.
         */
        public TimeRangeState(DateTime since, TimeLinePreferences preferences, long maxRange) {
            mMaxRange = new Duration(maxRange);
            if (preferences != null) {
                mSince = preferences.timeRange.getSince();
                mTill = preferences.timeRange.getTill();
            } else {
                initialState(since);
            }
        }

        /**
         * @param timeToGo  - time to apply
         * @param fixedArea - bounds to keep the time within, this range if null
         */
        void adjustToTimeWithinBounds(DateTime timeToGo, TimeRange fixedArea) {
            // Shifts the window by as much as timeToGo overshoots the near edge of fixedArea,
            // keeping the duration. With a 10:00-12:00 window as bounds, 12:30 lies after the
            // 11:00 center, so till moves 30 min to give 10:30-12:30; 9:40 moves since by -20 min
            // to give 9:40-11:40.
            if (fixedArea == null)
                fixedArea = this;

            final long duration = getDuration();
            if (timeToGo.isBefore(getCenter())) {
                mSince += timeToGo.getMillis() - fixedArea.getSince();
                mTill = mSince + duration;
            } else {
                mTill += timeToGo.getMillis() - fixedArea.getTill();
                mSince = mTill - duration;
            }
        }

        public boolean applySavedTimeRangeChange() {
            // Replays a change stored while the width was zero; returns true only when it applied,
            // so the caller knows to redraw.
            if (mTimeRangeWidth != 0 && mSavedTimeRange != null && mSavedResolution != 0) {
                applyTimeRangeChange(mSavedTimeRange, mSavedResolution);
                mSavedTimeRange = null;
                mSavedResolution = 0;
                return true;
            }
            return false;
        }

        public boolean applyTimeRangeChange(TimeRange timeRange, double resolution) {
            // Without a width the span can't be computed, so the request is kept for
            // applySavedTimeRangeChange and false is returned.
            if (mTimeRangeWidth == 0) {
                mSavedTimeRange = timeRange;
                mSavedResolution = resolution;
                return false;
            }

            final long center = timeRange.getCenter();
            // Span is width times resolution, centered on the given range: width 1000 and
            // resolution 60 000 give 30 000 000 ms on each side of the center.
            final long halfTimeRange = (long) (mTimeRangeWidth * resolution / 2d);

            mSince = center - halfTimeRange;
            mTill = center + halfTimeRange;

            return true;
        }

        void initialState(DateTime when) {
            // Day bounds follow the zone of when, which setTimeRange has set to the camera zone.
            DateTime since = when.withTimeAtStartOfDay();
            mSince = since.getMillis();
            mTill = since.plusDays(1).getMillis();
        }

        void move(long shift) {
            mSince += shift;
            mTill += shift;
        }

        /**
         * Keeps the span and puts time at its middle.
         */
        void moveToCenterPosition(DateTime time) {
            double center = time.getMillis();
            double shift = (mTill - mSince) / 2D;
            mSince = (long) (center - shift);
            mTill = (long) (center + shift);
        }

        /**
         * Keeps the span and puts time three quarters of the way across: a 4 h span at 12:00 gives
         * a shift of 1 h, so 09:00-13:00.
         */
        void moveToQuarterRightPosition(DateTime time) {
            double right = time.getMillis();
            double shift = (mTill - mSince) / 4D;

            mSince = (long) (right - 3 * shift);
            mTill = (long) (right + shift);
        }

        public void setTimeRangeWidth(float timeRangeWidth) {
            mTimeRangeWidth = timeRangeWidth;
        }

        /**
         * Scales the span around its center, clamped between the view's minimal duration and
         * mMaxRange; a scale below 1 zooms in.
         */
        void zoom(double scale) {
            Duration currentSpan = new Duration(mSince, mTill);

            Duration newSpan = new Duration((long) (currentSpan.getMillis() * scale));

            if (newSpan.isShorterThan(timeLineView.getMinimalDuration()))
                newSpan = timeLineView.getMinimalDuration();
            else if (newSpan.isLongerThan(mMaxRange))
                newSpan = mMaxRange;

            // If clamping leaves the span as it was, the bounds are not touched.
            if (!newSpan.isEqual(currentSpan)) {
                // The center is taken from the old span before the bounds are rewritten.
                long half = newSpan.dividedBy(2).getMillis(),
                        center = mSince + currentSpan.dividedBy(2).getMillis();

                mSince = center - half;
                mTill = center + half;
            }
        }
    }

    /**
     * Fetches the caches for cameraUid from the registries and wraps them in sources and
     * subscriptions. The load callbacks touch timeLineView only when timeRangeState is set, which
     * happens in setTimeRange after the views are bound.
     */
    public TimeLineController(@NonNull UsercamerasApi usercamersApi, @NonNull SessionState repository,
                              @NonNull FragmentCacheRegistry fragmentCacheRegistry,
                              @NonNull EventCacheRegistry eventCacheRegistry,
                              EventNotifier eventNotifier, com.octo.android.robospice.SpiceManager spiceManager,
                              String cameraUid, int rangeType, @NonNull FragmentsSource fragmentsSource) {
        super(eventNotifier);

        cameraRepository = repository;
        this.rangeType = rangeType;

        FragmentCache fragmentCache = fragmentCacheRegistry.getOrCreate(cameraUid);
        FragmentCacheSource fragmentSource = new FragmentCacheSource(fragmentsSource, cameraUid, fragmentCache);

        EventCache eventCache = eventCacheRegistry.getOrCreate(cameraUid);
        EventCacheSource eventSource = new EventCacheSource(usercamersApi, spiceManager, cameraUid, eventCache);

        fragmentLoader = new FragmentCacheSubscription(fragmentSource, loadedRange -> {
            // Redraws only when the loaded range overlaps the window or is empty, and then draws
            // everything the cache holds for the window, not just the new range.
            if (timeRangeState != null &&
                    (timeRangeState.isIntersects(loadedRange) || loadedRange.isEmpty())) {
                timeLineView.setFragments(fragmentLoader.getCache().getRangesBetween(timeRangeState));
            }
        });
        eventLoader = new EventCacheSubscription(eventSource, loadedRange -> {
            if (timeRangeState != null &&
                    (timeRangeState.isIntersects(loadedRange) || loadedRange.isEmpty())) {
                timeLineView.setEvents(eventLoader.getCache().getRangesBetween(timeRangeState));
            }
        });
        CameraType cameraType = CameraHelper.findCameraByUid(repository, cameraUid);
        // The zone is null when the camera is not found.
        timeZone = (cameraType == null ? null : cameraType.getTimeZone());

        // Label format for the drag time: hours, minutes and seconds in the camera zone.
        timeFormatter = DateTimeFormat.forPattern("HH:mm:ss").withZone(timeZone);
    }

    void cancelLoading() {
        fragmentLoader.dispose();
        eventLoader.dispose();
    }

    /**
     * @return preferences for export, null if nothing to store
     */
    @Nullable
    public TimeLinePreferences getPreferences() {
        // Wraps the live window object itself, so the returned preferences follow later moves of
        // the window.
        if (timeRangeState != null) {
            return new TimeLinePreferences(timeRangeState);
        }
        return null;
    }

    private void setTextVisible(boolean visible) {
        if (timeTextView != null)
            timeTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void bindView(View root, int timeLineId) {
        // An id of 0 binds no label.
        bindViews(root, timeLineId, 0);
    }

    public void bindViews(View root, int timeLineId, int timeTextId) {
        // A zero id leaves no label, so setTextVisible and updateTimeText do nothing.
        if (timeTextId != 0) {
            timeTextView = root.findViewById(timeTextId);
        } else {
            timeTextView = null;
        }

        timeLineView = root.findViewById(timeLineId);
        timeLineView.setOnChangeListener(new TimeLineView.OnChangeListener() {

            // True while the current drag has pushed the thumb up to the present; reported at the
            // end of the scroll and reset there.
            private boolean live;

            // Times in the future snap to now; earlier ones are aligned by the fragment loader.
            private DateTime clampTime(DateTime param) {
                return param.isAfterNow()
                        ? DateTime.now()
                        : fragmentLoader.alignToCache(param);
            }

            @Override
            public void onMoved(TimeLineView timeLineView, long diff, boolean playHinge) {
                // With the play hinge the drag moves the playback position, not the window: the
                // thumb time goes back by diff, so a diff of +5000 ms moves it 5 s earlier, and
                // anything past now becomes now and is flagged live.
                if (playHinge) {
                    DateTime timeToSet = TimeLineController.this.timeLineView.getThumbTime();
                    if (timeToSet == null)
                        return;

                    timeToSet = timeToSet.minus(diff);
                    live = false;

                    if (timeToSet.isAfterNow()) {
                        timeToSet = DateTime.now();
                        live = true;
                    }

                    updateTimeText(timeToSet);
                    dispatch(timeToSet, EventNotifier.OnPlayPositionChangedListener.PositionAction.NAVIGATION,
                            EventNotifier.OnPlayPositionChangedListener.ActionFlag.getForLive(live));
                } else if (timeRangeState != null) {
                    // Without the hinge the drag pans the window by diff and schedules a reload.
                    timeRangeState.move(diff);
                    updateTimeRange();
                }
            }

            @Override
            public void onScaled(TimeLineView timeLineView, double scale) {
                if (timeRangeState != null) {
                    // The gesture scale is inverted, so a scale of 2 calls zoom(0.5) and halves
                    // the span.
                    timeRangeState.zoom(1 / scale);
                    updateTimeRange();
                }
            }

            @Override
            public void onSeeked(TimeLineView timeLineView, long position, boolean doubleTap) {
                // Double taps are ignored; a single tap dispatches TIMELINE_TAP, which
                // onPositionChanged never turns into a reload.
                if (!doubleTap) {
                    DateTime time = clampTime(new DateTime(position));
                    dispatch(time, EventNotifier.OnPlayPositionChangedListener.PositionAction.TIMELINE_TAP,
                            EventNotifier.OnPlayPositionChangedListener.ActionFlag.NONE);
                }
            }

            @Override
            public void onScrollStarted(TimeLineView timeLineView, boolean playHinge) {
                // Start of a hinge drag: announces it and shows the time label.
                if (playHinge) {
                    DateTime startTime = TimeLineController.this.timeLineView.getThumbTime();
                    dispatch(startTime, EventNotifier.OnPlayPositionChangedListener.PositionAction.NAVIGATION,
                            EventNotifier.OnPlayPositionChangedListener.ActionFlag.START);
                    setTextVisible(true);
                    updateTimeText(startTime);
                }
            }

            @Override
            public void onScrollEnded(TimeLineView timeLineView, boolean playHinge) {
                // STOP_TRACKING is sent at every scroll end; hinge drags also get a closing
                // NAVIGATION carrying the live flag from the drag.
                dispatch(TimeLineController.this.timeLineView.getThumbTime(),
                        EventNotifier.OnPlayPositionChangedListener.PositionAction.STOP_TRACKING,
                        EventNotifier.OnPlayPositionChangedListener.ActionFlag.getForEnd(live));
                if (playHinge) {
                    setTextVisible(false);

                    dispatch(TimeLineController.this.timeLineView.getThumbTime(),
                            EventNotifier.OnPlayPositionChangedListener.PositionAction.NAVIGATION,
                            EventNotifier.OnPlayPositionChangedListener.ActionFlag.getForEnd(live));
                }
                live = false;
            }
        });
        // Once the view reports its width, a change stored while the width was zero is applied and
        // the window redrawn.
        timeLineView.setOnTimeLineWidthChangedListener(width -> {
            if (timeRangeState != null) {
                timeRangeState.setTimeRangeWidth(width);
                if (timeRangeState.applySavedTimeRangeChange()) {
                    updateTimeRange();
                }
            }
        });
    }

    void setTimeRange(DateTime time, TimeLinePreferences prefs) {
        // Pushes the next tick-driven reload out: with lastUpdateTime 20 000 ms ahead, PLAYER_TICK
        // reloads only after the clock passes it by another 20 000 ms, at least 40 s after this
        // call.
        lastUpdateTime = System.currentTimeMillis() + 20000;
        boolean live = false;
        // A null time means live playback at the current moment.
        if (time == null) {
            time = DateTime.now();
            live = true;
        }
        time = time.withZone(timeZone);
        timeLineView.setThumbTime(time, live);

        // Each call replaces the window with a new object; saved preferences take priority over
        // the day of time.
        timeRangeState = new TimeRangeState(time, prefs, TimelineStyles.stepForZoom(rangeType));
        timeLineView.setTimeRange(timeRangeState);

        updateTimeRange();
    }

    /**
     * Pushes the window to the view and batches loading: the first call schedules a request 200 ms
     * later and holds the live window object, and later calls before it fires replace
     * selectedRange with its union with the current window.
     */
    private void updateTimeRange() {
        if (timeRangeState != null) {
            timeLineView.setTimeRange(timeRangeState);
            if (selectedRange == null) {
                selectedRange = timeRangeState;
                timeLineView.postDelayed(() -> {
                            // Nothing is requested while the timeline is disabled; the pending
                            // range is cleared either way.
                            if (timeLineView.isEnabled()) {
                                PlayerInput playerMode = cameraRepository.player;

                                // Events are not requested in RECORDER mode; fragments are
                                // requested with the player mode.
                                if (playerMode != PlayerInput.RECORDER) {
                                    eventLoader.request(selectedRange, null);
                                }
                                fragmentLoader.request(selectedRange, playerMode);
                            }
                            selectedRange = null;
                        }
                        , 200);
            } else {
                selectedRange = selectedRange.getUnion(timeRangeState);
            }
        }
    }

    /**
     * Moves the thumb to a position from the notifier and, depending on the reason, moves the
     * window and reloads.
     */
    @Override
    public void onPositionChanged(DateTime timeToSet, EventNotifier.OnPlayPositionChangedListener.PositionAction reason,
                                  EventNotifier.OnPlayPositionChangedListener.ActionFlag flag) {
        timeToSet = timeToSet.withZone(timeZone);
        // Bounds come from the view's thumb bounds when it has them, otherwise from the window;
        // with neither there is nothing to adjust.
        TimeRange currentRange = timeLineView.getThumbTimeBounds();
        if (currentRange == null)
            currentRange = timeRangeState;
        if (currentRange == null)
            return;

        // Whether the thumb was inside before this update, which separates a tick that runs past
        // the edge from one that was already outside.
        boolean changingTimeWithinBounds =
                currentRange.isContains(timeLineView.getThumbTime());

        boolean newTimeWithinBounds = currentRange.isContains(timeToSet);
        // Stops when the view does not accept the new thumb time.
        if (!timeLineView.setThumbTime(timeToSet, flag.isLive()))
            return;

        boolean shouldRedrawRest = true;
        // Out of bounds: live mode jumps to the three-quarter position, navigation slides the
        // window just enough, and a tick slides it only if the thumb was inside before, otherwise
        // the window stays and no reload follows.
        if (!newTimeWithinBounds) {
            switch (reason) {
                case LIVE_MODE:
                    if (timeRangeState != null) {
                        timeRangeState.moveToQuarterRightPosition(timeToSet);
                    }
                    break;

                case PLAYER_TICK:
                    if (changingTimeWithinBounds) {
                        if (timeRangeState != null)
                            timeRangeState.adjustToTimeWithinBounds(timeToSet,
                                    currentRange);
                    } else {
                        shouldRedrawRest = false;
                    }
                    break;

                case NAVIGATION:
                case NAVIGATION_TAP:
                    if (timeRangeState != null)
                        timeRangeState.adjustToTimeWithinBounds(timeToSet,
                                currentRange);
                    break;
            }
        }

        // Placement by reason whether or not the time was in bounds; taps never reload, and ticks
        // that still want a reload get one at most once per 20 000 ms.
        switch (reason) {
            case TIMELINE_TAP:
                shouldRedrawRest = false;
                break;
            case CALENDAR:
                if (timeRangeState != null) {
                    timeRangeState.moveToQuarterRightPosition(timeToSet);
                }
                break;
            case SELECTED_EVENT:
                if (timeRangeState != null) {
                    timeRangeState.moveToCenterPosition(timeToSet);
                }
                break;
            case PLAYER_TICK:
                if (shouldRedrawRest) {
                    long currentTime = System.currentTimeMillis();
                    // Example: after a reload at t=100 000, the next tick-driven reload happens
                    // only once t exceeds 120 000.
                    if (currentTime - lastUpdateTime > 20000) {
                        lastUpdateTime = currentTime;
                    } else {
                        shouldRedrawRest = false;
                    }
                }
                break;

        }

        if (shouldRedrawRest)
            updateTimeRange();
    }

    public void setTimelineEnabled(boolean enabled) {
        // Setting the current state again does nothing; disabling clears both caches and enabling
        // reloads the window.
        if (timeLineView.isEnabled() == enabled)
            return;
        timeLineView.setEnabled(enabled);
        if (!enabled) {
            clearCaches();
        } else {
            updateTimeRange();
        }
    }


    public void clearCaches() {
        eventLoader.getCache().clear();
        fragmentLoader.getCache().clear();
    }

    public void selectRangeType(int type) {
        // The view is shown only when type matches this controller's range type; the window is
        // reloaded either way.
        boolean visible = rangeType == type;
        timeLineView.setVisibility(visible ? View.VISIBLE : View.GONE);
        updateTimeRange();
    }

    private void updateTimeText(DateTime time) {
        if (timeTextView != null)
            timeTextView.setText(timeFormatter.print(time));
    }

    public void animateVisibility(boolean goes, boolean animate) {
        // goes true hides and false shows; with animation the view is shown before a 300 ms
        // fade-in and hidden after a 300 ms fade-out.
        if (animate) {
            YoYo.with(goes ? Techniques.FadeOut : Techniques.FadeIn)
                    .duration(300)
                    .onStart(animator -> {
                        if (!goes) {
                            ViewUtils.show(new View[]{timeLineView});
                        }
                    })
                    .onEnd(animator -> {
                        if (goes) {
                            ViewUtils.hide(new View[]{timeLineView});
                        }
                    })
                    .playOn(timeLineView);
        } else {
            ViewUtils.setVisible(!goes, new View[]{timeLineView});
        }
    }
}
