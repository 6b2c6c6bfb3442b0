/*
 * Builds the timeline, previous/next and live-button controllers from shared network, cache and
 * session services, binds them to one video layout, and offers coarse operations that move them
 * between states together. The constructor only creates controllers; bindViews must run before any
 * other method, because every view-backed field stays null until then. setTimelineVisible and
 * hideControls put the live button, placeholder, navigation toggle and previous/next controls into
 * opposite arrangements. resetTimeLine saves timeline preferences that seekToTime later reads back
 * from AppPreferences.
 */
package ru.quadenex.videocomfort.screens.video;

import android.view.View;

import androidx.annotation.NonNull;

import com.octo.android.robospice.SpiceManager;

import io.swagger.server.api.UsercamerasApi;

import org.joda.time.DateTime;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.AppPreferences;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.image.ImageLoader;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.cache.EventCacheRegistry;
import ru.quadenex.videocomfort.network.cache.FragmentCacheRegistry;
import ru.quadenex.videocomfort.screens.video.timeline.TimeLineView;
import ru.quadenex.videocomfort.widget.ToggleImageButton;

import unnamed.CameraRepository;
import unnamed.EventRepository;
import unnamed.FragmentsSource;

class VideoControls {
    private PlayerUI playerView;
    private ViewToggle eventPanel;
    private LiveModeButton liveController;
    private View placeholder;
    private TimeLineController timeLine;
    private PrevNextController prevNext;
    private ToggleImageButton switchButton;

    VideoControls(
            @NonNull UsercamerasApi api,
            @NonNull SessionState sessionState,
            @NonNull FragmentCacheRegistry fragmentCache,
            @NonNull EventCacheRegistry eventCacheRegistry,
            @NonNull EventNotifier notifier,
            @NonNull SpiceManager spiceManager,
            @NonNull String cameraUid,
            @NonNull EventRepository repository,
            @NonNull FragmentsSource fragmentsSource,
            @NonNull CameraRepository cameraRepository,
            @NonNull ImageLoader imageLoader) {
        timeLine = new TimeLineController(
                api,
                sessionState,
                fragmentCache,
                eventCacheRegistry,
                notifier,
                spiceManager,
                cameraUid,
                2,
                fragmentsSource
        );
        prevNext = new PrevNextController(
                sessionState,
                eventCacheRegistry,
                notifier,
                cameraUid,
                repository,
                cameraRepository,
                imageLoader
        );

        liveController = new LiveModeButton(notifier, false);
    }

    /**
     * The event listener goes to the navigation ViewToggle, and the timeline view is looked up a
     * second time so the switch can drive it directly.
     */
    void bindViews(View view, ViewToggle.ViewToggleListener event) {
        playerView = view.findViewById(R.id.video_layout);
        timeLine.bindViews(view, R.id.progress_range, R.id.progress_calendar);
        prevNext.bind(
                view,
                R.id.next_icon,
                R.id.next_label,
                R.id.previous_icon,
                R.id.previous_label
        );

        liveController.bindButton(view, R.id.live_button);
        placeholder = view.findViewById(R.id.recorder_button);
        eventPanel = new ViewToggle(view, R.id.navigation, R.id.imageTitle1, event);
        switchButton = (ToggleImageButton) view.findViewById(R.id.switcher_view);
        TimeLineView t = view.findViewById(R.id.progress_range);
        // The timeline takes the switch's current state once here, and the listener keeps it in
        // step after every change.
        t.setSwitchOn(switchButton.isChecked());
        switchButton.setOnCheckedChangeListener((button, checked) -> t.setSwitchOn(checked));
    }

    /**
     * Shows the live button and the primary navigation view, hides the placeholder and re-enables
     * forward navigation; setTimelineVisible(true) does the reverse for the first three.
     */
    void hideControls() {
        liveController.setButtonVisible(true);
        placeholder.setVisibility(View.GONE);
        eventPanel.showPrimaryView();
        prevNext.enableForward();
    }

    void setPrevNextEnabled(boolean enable) {
        prevNext.setControlsEnabled(enable);
    }

    /**
     * Hiding a checked switch toggles it first, which fires its listener and switches the timeline
     * off too, so a hidden switch never leaves it on.
     */
    void setSwitchVisible(boolean visible) {
        if (!visible && switchButton.isChecked()) {
            switchButton.toggle();
        }
        ViewUtils.setVisible(visible, new View[]{switchButton});
        timeLine.setTimelineEnabled(visible);
    }

    public void resetTimeLine() {
        // Preferences are stored before loading is cancelled; a null result keeps the previously
        // stored landscape preferences.
        TimeLinePreferences prefs = timeLine.getPreferences();
        if (prefs != null) {
            AppPreferences.setLandscapePreferences(prefs);
        }
        timeLine.cancelLoading();
        prevNext.clearSubscriptions();
    }

    void hidePlayer() {
        playerView.disableAutoHide();
    }

    /**
     * One flag enables both the live button and the navigation toggle views.
     */
    public void setLiveEnabled(boolean enable) {
        liveController.setButtonEnabled(enable);
        eventPanel.setViewsEnabled(enable);
    }

    void showPlayer() {
        playerView.enableAutoHide();
    }

    public boolean isPlayerReady() {
        return playerView.isActive();
    }

    public void seekToTime(DateTime time) {
        // Reads the landscape preferences that resetTimeLine last stored, then moves the
        // previous/next controls to the same time.
        timeLine.setTimeRange(time, AppPreferences.getLandscapePreferences());
        prevNext.setPosition(time);
    }

    public void setMode(int mode) {
        timeLine.selectRangeType(mode);
        prevNext.onIndexChanged(mode);
        // The player view is shown only in mode 2; the same value goes to the timeline and
        // previous/next controllers first.
        int visible = mode == 2 ? View.VISIBLE : View.GONE;
        playerView.setVisibility(visible);
    }

    void setTimelineVisible(boolean visible) {
        liveController.setButtonVisible(!visible);
        placeholder.setVisibility(visible ? View.VISIBLE : View.GONE);
        eventPanel.showSecondaryView();
        prevNext.setLive(visible);
    }
}
