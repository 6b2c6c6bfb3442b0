/*
 * Drives the rewind/forward and previous/next event buttons and reports the chosen time through
 * EventNotifier. Being a PositionListener, it receives every dispatched position, its own
 * included, in playPosition, so each jump starts from the latest position. Previous/next taps look
 * up the nearest event start in the camera's EventCache. On a miss, the direction goes into
 * directionSubject, which loads ten more events on the IO scheduler and reads the cache again on
 * the main thread. Holding rewind or forward scrubs with a growing step and shows a preview frame,
 * and a tap moves 15 s. bind must run before any button reacts.
 */
package ru.quadenex.videocomfort.screens.video;

import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.swagger.server.network.models.CameraType;

import org.joda.time.DateTime;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.image.ImageLoader;
import ru.quadenex.videocomfort.image.ImageRequestFactory;
import ru.quadenex.videocomfort.model.CameraHelper;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.cache.EventCache;
import ru.quadenex.videocomfort.network.cache.EventCacheRegistry;

import unnamed.CameraRepository;
import unnamed.EventRepository;
import com.bumptech.glide.load.model.GlideUrl;
import unnamed.IoScheduler;
import unnamed.MainThreadScheduler;

/**
 * Prev & next event buttons and scrub by hold of rewind / forward buttons.
 */
public class PrevNextController extends EventNotifier.PositionListener {

    private final CameraType camera;
    private EventCache eventCache;
    private ImageView previewImage;
    private DateTime playPosition;
    private View forwardButton;
    private View prevEventButton;
    private View nextEventButton;
    private boolean forwardEnabled = true;
    private boolean controlsEnabled = true;
    @NonNull private final ImageLoader imageLoader;
    @NonNull private final CameraRepository requestFactory;
    @NonNull private final EventRepository eventLoader;
    /**
     * Holds the direction stream; clearSubscriptions disposes it, after which cache misses on
     * prev/next do nothing.
     */
    @NonNull  final io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();
    @NonNull final PublishSubject<EventDirection> directionSubject = PublishSubject.create();

    private View rewindButton;

    private enum EventDirection {EARLIER, LATEST}

    public PrevNextController(@NonNull SessionState cameraRepository, @NonNull EventCacheRegistry eventCacheRegistry,
            @NonNull EventNotifier eventNotifier, @NonNull String cameraUid,
            @NonNull EventRepository eventLoader, @NonNull CameraRepository requestFactory,
            @NonNull ImageLoader imageLoader) {
        super(eventNotifier);
        this.eventLoader = eventLoader;
        this.requestFactory = requestFactory;
        this.imageLoader = imageLoader;
        // Null when the uid is unknown; direction requests are then filtered out and no previews
        // load.
        this.camera = CameraHelper.findCameraByUid(cameraRepository, cameraUid);

        eventCache = eventCacheRegistry.getOrCreate(cameraUid);
        subscribeToDirections();
    }

    /**
     * Returns the last known play position or the current time.
     */
    @NonNull
    private DateTime currentPosition() {
        // Before any position arrives, jumps are measured from the current time.
        return playPosition != null ? playPosition : DateTime.now();
    }

    private void jumpToLaterEvent() {
        DateTime now = currentPosition();
        // A later cached start is used directly; otherwise a load of later events is requested,
        // which can end in live mode.
        DateTime nextBorder = eventCache.nextStart(now);
        if (null != nextBorder) {
            dispatch(nextBorder, PositionAction.SELECTED_EVENT, ActionFlag.NONE);
        }
        else {
            directionSubject.onNext(EventDirection.LATEST);
        }
    }

    private void jumpToEarlierEvent() {
        DateTime now = currentPosition();
        // On a miss, earlier events are loaded, and nothing is dispatched if none are found.
        DateTime prevBorder = eventCache.previousStart(now);
        if (null != prevBorder) {
            dispatch(prevBorder, PositionAction.SELECTED_EVENT, ActionFlag.NONE);
        }
        else {
            directionSubject.onNext(EventDirection.EARLIER);
        }
    }

    /**
     * Rewind and previous follow controlsEnabled only. Forward and next also need forwardEnabled,
     * which live mode clears. The views come from bind.
     */
    private void updateButtonVisibility() {

        ViewUtils.setEnabledRecursive(controlsEnabled, new View[]{rewindButton});
        if (null != prevEventButton) {
            ViewUtils.setEnabledRecursive(controlsEnabled, new View[]{prevEventButton});
        }
        ViewUtils.setEnabledRecursive(controlsEnabled && forwardEnabled, new View[]{forwardButton});
        if (null != nextEventButton) {
            ViewUtils.setEnabledRecursive(controlsEnabled && forwardEnabled, new View[]{nextEventButton});
        }
    }

    private void subscribeToDirections() {
        // concatMap runs one load at a time in tap order. zip pairs each loader emission with its
        // direction. currentPosition() is read when the load starts, on the IO thread. retry
        // resubscribes to the subject after an error so later taps still work; the failed
        // direction is dropped because a PublishSubject doesn't replay.
        subscriptions.add(directionSubject
                .filter(direction -> camera != null)
                .observeOn(IoScheduler.instance())
                .concatMap(direction -> Observable.zip(direction == EventDirection.EARLIER
                                ? eventLoader.loadEarlier(camera.getUid(), currentPosition(), 10, eventCache)
                                : eventLoader.loadLater(camera.getUid(), currentPosition(), 10, eventCache),
                        Observable.just(direction), Pair::new))
                .observeOn(MainThreadScheduler.instance())
                .retry()
                .share().subscribe(p -> {
                    if (p.second == EventDirection.EARLIER) {
                        // The cache is read again after the load emits; for EARLIER nothing is
                        // dispatched if it is still empty.
                        DateTime time = eventCache.previousStart(currentPosition());
                        if (null != time) {
                            dispatch(time, PositionAction.SELECTED_EVENT, ActionFlag.NONE);
                        }
                    }
                    else {
                        DateTime time = eventCache.nextStart(currentPosition());
                        if (null != time) {
                            dispatch(time, PositionAction.SELECTED_EVENT, ActionFlag.NONE);
                        }
                        else {
                            // No later event exists even after loading, so the position moves to
                            // now with the LIVE flag.
                            dispatch(DateTime.now(), PositionAction.SELECTED_EVENT, ActionFlag.LIVE);
                        }
                    }
                })
        );
    }

    public void bind(View playerControls, int rewind, int forward) {
        // An id of 0 means that control has no previous/next event button.
        bind(playerControls, rewind, forward, 0, 0);
    }

    private void setForwardEnabled(boolean new_value) {
        if (forwardEnabled != new_value) {
            forwardEnabled = new_value;
            updateButtonVisibility();
        }
    }

    public void bind(View playerControls, int rewind, int forward,
                     int prevEvent, int nextEvent) {
        previewImage = (ImageView)playerControls.findViewById(R.id.preview_frame);
        rewindButton = playerControls.findViewById(rewind);
        forwardButton = playerControls.findViewById(forward);
        prevEventButton = prevEvent == 0 ? null : playerControls.findViewById(prevEvent);
        nextEventButton = nextEvent == 0 ? null : playerControls.findViewById(nextEvent);

        // One detector and one ScrubListener serve both rewind and forward, and the listener tells
        // the direction from the touched view's id.
        ScrubListener touchHoldListener = new ScrubListener(requestFactory, imageLoader);
        NavButtonTouchDetector rewindTouchDetector = new NavButtonTouchDetector();
        rewindTouchDetector.setListener(touchHoldListener);

        rewindButton.setOnTouchListener(rewindTouchDetector);
        forwardButton.setOnTouchListener(rewindTouchDetector);

        if (null != prevEventButton) {
            prevEventButton.setOnClickListener(v -> jumpToEarlierEvent());
        }

        if (null != nextEventButton) {
            nextEventButton.setOnClickListener(v -> jumpToLaterEvent());
        }
    }

    void clearSubscriptions() {
        subscriptions.clear();
    }

    public void setControlsEnabled(boolean playPrevControlsEnabled) {
        if (controlsEnabled != playPrevControlsEnabled) {
            controlsEnabled = playPrevControlsEnabled;
            updateButtonVisibility();
        }
    }

    @Override
    public void onPositionChanged(DateTime newPosition, PositionAction action, ActionFlag flag) {
        // Also receives this controller's own dispatches, since the constructor registered it with
        // the notifier.
        playPosition = newPosition;
    }

    void setPosition(DateTime dateTime) {
        playPosition = dateTime;
    }

    public void onIndexChanged(int index) {
    }

    public void setLive(boolean isLive) {
        // In live mode there is nothing later, so forward and next are disabled.
        setForwardEnabled(!isLive);
    }

    public void enableForward() {
        setForwardEnabled(true);
    }

    /**
     * Scrub state for one hold: position, signed step in seconds, and whether the forward scrub
     * hit the current time.
     */
    private class ScrubListener implements NavButtonTouchDetector.TouchHoldListener {
        private DateTime scrubPosition;
        private int scrubStep;
        private boolean reachedNow;
        @NonNull private final ImageLoader imageLoader;
        @NonNull
        private final CameraRepository requestFactory;

        public ScrubListener(@NonNull CameraRepository requestFactory,
                @NonNull ImageLoader imageLoader) {
            this.requestFactory = requestFactory;
            this.imageLoader = imageLoader;
        }

        private void loadPreview() {
            if ((null != camera) && (camera.getUid() != null)) {
                String cameraUid = camera.getUid();
                GlideUrl previewFrameUrl =
                        requestFactory.createImageRequest(cameraUid, ImageRequestFactory.Size.MEDIUM,
                                                                ImageRequestFactory.Kind.TIMELINE,
                                                                reachedNow ? null : scrubPosition);
                // Frames are cached on disk but never kept in the memory cache.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true);
                imageLoader.loadInto(previewFrameUrl, previewImage, options);
            }
        }

        @Override
        public void onHoldStart(View view) {
            // The scrub starts from the last known position; without one the whole hold is
            // ignored, since the tick and end callbacks check scrubPosition too.
            scrubPosition = playPosition;
            if (scrubPosition == null) {
                return; // ничего не делать если нет позиции
            }
            previewImage.setTag(null);

            // The old drawable is cleared only when the preview was hidden, so a stale frame isn't
            // shown while the new one loads.
            if (previewImage.getVisibility() != View.VISIBLE) {
                previewImage.setImageDrawable(null);
                previewImage.setVisibility(View.VISIBLE);
            }

            // Views with id R.id.rewind or R.id.prev_event scrub backwards, and any other view
            // scrubs forwards.
            scrubStep = view.getId() == R.id.rewind ||
                        view.getId() == R.id.prev_event
                        ? -15
                        : 15;

            dispatch(scrubPosition, PositionAction.NAVIGATION, ActionFlag.START);
            loadPreview();
        }

        @Override
        public void onTap(View view) {
            if (null == playPosition) {
                return; // ничего не делать если нет позиции
            }

            int step = view.getId() == R.id.rewind ||
                       view.getId() == R.id.prev_event
                       ? -15
                       : 15;

            // For example, position P becomes P minus 15 s on rewind. The result comes back
            // through the notifier into playPosition.
            dispatch(playPosition.plusSeconds(step), PositionAction.NAVIGATION_TAP, ActionFlag.NONE);

        }

        @Override
        public void onHoldEnd(View view) {
            if (scrubPosition != null) {
                // A forward scrub that hit the present ends at now with END_LIVE, whose bits set
                // both END and LIVE. reachedNow is reset for the next hold.
                DateTime pos = reachedNow ? DateTime.now() : scrubPosition;
                dispatch(pos, PositionAction.NAVIGATION, ActionFlag.getForEnd(reachedNow));
                reachedNow = false;
            }
        }

        @Override
        public void onHoldTick(View view) {
            if (scrubPosition == null) {
                return; // ничего не делать если нет позиции
            }

            // The step doubles after each tick, so the seconds added are 15, 30, 60, ... 1920 and
            // then 3600 each time; after eight ticks that totals 3825 s.
            scrubPosition = scrubPosition.plusSeconds(scrubStep);
            // Forward scrubbing is clamped at the current time and sets reachedNow. Backward
            // scrubbing has no lower bound.
            if (scrubPosition.isAfterNow() && scrubStep > 0) {
                scrubPosition = DateTime.now();
                reachedNow = true;
            }

            dispatch(scrubPosition, PositionAction.NAVIGATION, ActionFlag.NONE);

            // увеличить шаг
            scrubStep *= 2;
            // The cap keeps each later tick to one hour in either direction.
            if (scrubStep > 3600) {
                scrubStep = 3600;
            }
            else if (scrubStep < -3600) {
                scrubStep = -3600;
            }

            loadPreview();
        }
    }
}
