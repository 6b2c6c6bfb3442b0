/*
 * Shows one camera's video on a single screen: the player, an archive timeline, a speed menu,
 * push-to-talk, a PTZ panel and low-traffic toggles. onCreateView builds the views and the
 * VideoScreenController. onViewCreated then gets the view models and asks VideoViewModel for the
 * camera. Its SetupCamera event builds the timeline, prev/next, controls and events controllers
 * through initControllers, and its StartCamera event seeks them all to a start time. Every
 * controller shares one EventNotifier, and a position listener registered here turns each
 * broadcast into label updates and button changes. updateSpeedOptions recomputes the control
 * visibility from the camera, the session permissions and the controller flags, and most callbacks
 * end by calling it.
 */
package ru.quadenex.videocomfort.screens.video;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.kotlinpermissions.KotlinPermissions;

import io.swagger.server.api.UserApi;
import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.models.CameraFragmentType;
import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.CameraTypeKt;

import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

import ru.quadenex.core.extensions.CastHelper;
import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.AppPreferences;
import ru.quadenex.videocomfort.CacheAware;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.ToolbarScreen;
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel;
import ru.quadenex.videocomfort.camerasettings.ManageArchiveActivity;
import ru.quadenex.videocomfort.data.exception.local.ptz.EmptyCameraPositionNameException;
import ru.quadenex.videocomfort.data.exception.local.ptz.LockException;
import ru.quadenex.videocomfort.data.exception.local.ptz.PtzPermissionException;
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller;
import ru.quadenex.videocomfort.di.ViewModelFactory;
import ru.quadenex.videocomfort.events.EventsListFragment;
import ru.quadenex.videocomfort.featureToggle.FeatureToggle;
import ru.quadenex.videocomfort.featureToggle.FeatureToggleRepository;
import ru.quadenex.videocomfort.image.ImageLoader;
import ru.quadenex.videocomfort.metrics.MetricsProperty;
import ru.quadenex.videocomfort.model.BookmarkItem;
import ru.quadenex.videocomfort.model.EventItem;
import ru.quadenex.videocomfort.model.RolePermissions;
import ru.quadenex.videocomfort.model.SelectedCamera;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.cache.EventCacheRegistry;
import ru.quadenex.videocomfort.network.cache.FragmentCacheRegistry;
import ru.quadenex.videocomfort.screens.video.EventNotifier.OnPlayPositionChangedListener.ActionFlag;
import ru.quadenex.videocomfort.screens.video.EventNotifier.OnPlayPositionChangedListener.PositionAction;
import ru.quadenex.videocomfort.screens.video.main.VideoEvent;
import ru.quadenex.videocomfort.screens.video.main.VideoViewModel;
import ru.quadenex.videocomfort.screens.video.main.VideoViewState;
import ru.quadenex.videocomfort.screens.video.ptz.DirectionalView;
import ru.quadenex.videocomfort.screens.video.ptz.EnabledTimeLine;
import ru.quadenex.videocomfort.screens.video.ptz.PtzControlPanel;
import ru.quadenex.videocomfort.screens.video.ptz.PtzViewModel;
import ru.quadenex.videocomfort.screens.video.ptz.ToggleRewindControl;
import ru.quadenex.videocomfort.screens.video.ptz.UpdateTimeControl;
import ru.quadenex.videocomfort.screens.video.ptz.VideoControlEvent;
import ru.quadenex.videocomfort.screens.video.ptz.ViewState;
import ru.quadenex.videocomfort.ui.BaseDialog;
import ru.quadenex.videocomfort.ui.DialogOptions;
import ru.quadenex.videocomfort.ui.DurationErrorOptions;
import ru.quadenex.videocomfort.utility.CamerasIntent;
import ru.quadenex.videocomfort.utility.DelayedTasks;
import ru.quadenex.videocomfort.utility.LongPressTouchListener;
import ru.quadenex.videocomfort.utility.LowTrafficModeHandler;
import ru.quadenex.videocomfort.utility.NetworkStateMonitor;
import ru.quadenex.videocomfort.utility.TimeUtils2;
import ru.quadenex.videocomfort.utility.ToastHelper;
import ru.quadenex.videocomfort.widget.BlinkView;
import ru.quadenex.videocomfort.widget.LevelEditText;
import ru.quadenex.videocomfort.widget.calendar.CalendarDialog;

import unnamed.CameraRepository;
import unnamed.EventRepository;
import unnamed.EventViewModel;
import unnamed.FragmentsSource;

/**
 * Acts as the listener for its own controllers and widgets: the VideoScreenController reports
 * playback changes through onStreamStart, onUiUpdate, onPlay, onTimeUpdate, onPlaying, onPause2
 * and onStopped; ViewToggle reports primary and secondary taps; CalendarDialog reports date picks;
 * PtzControlPanel reports pan, tilt, zoom and focus input, which is forwarded to PtzViewModel.
 */
public class VideoFragment extends EventsListFragment implements CacheAware, CalendarDialog.DateSelectListener, ViewToggle.ViewToggleListener, VideoScreenController.ControllerListener, ToolbarScreen, PtzControlPanel.PtzListener, AndroidInjectorInstaller.FragmentInjectable {

    @NonNull
    private static final String TAG2 = VideoFragment.class.getSimpleName();

    /**
     * Bundle keys for onSaveInstanceState. onActivityCreated reads back the camera uid, the play
     * flag, the speed and the start position. onCreate reads back the low-traffic mode.
     */
    private static final String EXTRA_CAMERA_UID = "CAMERA_UID";
    private static final String EXTRA_LOW_TRAFFIC_MODE = "LOW_TRAFFIC_MODE";
    private static final String EXTRA_SPEED = "speed";
    private static final String EXTRA_STATE = "play";
    private static final String EXTRA_START = "START";

    /**
     * Static, so every instance of this fragment shares it. handleSetupCamera sets its time zone
     * to the current camera's zone, and the position listener formats dayLabel with it.
     */
    private static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("d", Locale.getDefault());

    /**
     * Shared like DAY_FORMAT. onCreateView may replace its short month names with the
     * timeline_months_array resource, and the position listener lowercases its output for
     * monthLabel.
     */
    private static final SimpleDateFormat MONTH_FORMAT = new SimpleDateFormat("MMM", Locale.getDefault());
    private TextView cameraNameView;
    /**
     * Created in onCreateView, before any view model exists. Many methods call it without a null
     * check, so they rely on the view having been created first.
     */
    private VideoScreenController videoScreenController;
    @Nullable
    private VideoQuickHelp quickHelp;
    private TextView dayLabel;
    private TextView monthLabel;
    private BlinkView blinkView;
    private VideoControls videoControls;
    private ViewToggle viewToggle;
    private PositionChangeHandler positionChangeHandler;
    private PrevNextController prevNextController;
    private TimeLineController timeLineController;
    private EventViewModel eventViewModel;
    private PtzViewModel ptzViewModel;

    private VideoEventsController videoEventsController;
    private NetworkStateMonitor networkStateMonitor;

    /**
     * Stays null until a SetupCamera, RefreshState or UpdateCameraMode event arrives. Methods that
     * read camera details return early or skip work while it is null.
     */
    @Nullable
    private CameraType camera;
    private Toolbar toolbar;
    private AlertDialog dialog;
    private RelativeLayout ptzPanelLayout;

    private ConstraintLayout controlsLayout;

    private RelativeLayout liveControlsLayout;

    private View recorderPanel;

    private View offlineContainer;
    private TextView offlineText;

    private View archiveButton;
    private View manageArchiveButton;
    private View translationButton;
    private View pttButton;

    private View pttSecondaryButton;
    private Button ptzStopButton;
    private Button cameraPositionsButton;
    private LevelEditText feedbackText;

    /**
     * Holds the low-traffic mode seen last, and is null before the first camera update.
     * updateTitleAndLowTraffic compares it with the camera's current mode to decide whether to
     * show a toast.
     */
    private CameraType.LowTrafficMode lowTrafficMode;

    private View restartView;
    private View loadingIndicator;
    private View seekToLastButton;

    @Nullable
    private View speedMenu;
    @Nullable
    private ViewGroup speedOptions;
    @Nullable
    private TextView speedLabel;
    @Nullable
    private View speedDivider;

    @Nullable
    private View secondarySpeedMenu;
    @Nullable
    private ViewGroup secondarySpeedOptions;
    @Nullable
    private TextView secondarySpeedLabel;
    @Nullable
    private View secondarySpeedDivider;

    /**
     * Read from the navigation arguments in onViewCreated, overwritten with the camera's own uid
     * in handleSetupCamera, and saved and restored across recreation.
     */
    private String cameraUid;

    /**
     * Used by the PLAYER_TICK branch of the position listener. When a tick comes in while the
     * player is started and loaded and isAllowed rejects its time, playback restarts with no start
     * position. onStart clears it; onPlay, onPlaying, onPause2 and onStop reset it.
     */
    private final SeekThrottle seekThrottle = new SeekThrottle(60000L);

    /**
     * One bus shared by the fragment and every controller built in initControllers. Live,
     * calendar, player-tick and navigation positions are all posted here. onDestroyView drops its
     * listeners.
     */
    private final EventNotifier eventNotifier = new EventNotifier();
    /**
     * Bound to the main looper. Player callbacks such as onPlay, onPlayerError and the position
     * listener post their view work here, and onDestroyView removes everything still queued.
     */
    @NonNull
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Installed as the player's error listener in onCreateView and again in onStart, and detached
     * in onStop, so errors are not handled while the fragment is stopped.
     */
    private final PlaybackTracker playbackTracker = new PlaybackTracker();

    /**
     * Holds the delayed quick-help fade-in so that onDestroyView can cancel it if the view goes
     * away first.
     */
    private final DelayedTasks delayedTasks = new DelayedTasks();

    private View ptzSideView;

    /**
     * Whether playback should run. Pause paths clear it, while onStartRequested and
     * setStartPosition set it. It is saved and restored, and updatePttControls and onUiUpdate read
     * it when deciding whether to call startPlayback.
     */
    private boolean shouldPlay = true;

    /**
     * Run through runOnUiThread by showMessageRes, so the pause happens on the main thread before
     * the error dialog appears.
     */
    private final Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            shouldPlay = false;
            videoScreenController.pause();
        }
    };

    @Nullable
    private ImageButton cloudButton;

    @Nullable
    private ImageButton recorderButton;

    /**
     * Position in seconds passed to VideoViewModel.getCamera. onStop stores it, and also writes it
     * to AppPreferences, only while the controller is not loaded; otherwise it becomes null.
     */
    private Double startTime;

    /**
     * Speed factor handed to setSpeed2. It is parsed from the tag of the tapped speed option,
     * forced back to 1 by onUiUpdate while the controller is loaded, and reset to 1 by
     * setStartPosition.
     */
    private double playbackSpeed = 1;

    /**
     * Created lazily by the first initControllers call and reused by later calls, which only bind
     * it again.
     */
    private LiveModeButton liveModeButton;
    private View liveButton;

    private ImageButton lowTrafficButton;
    private ImageButton lowTrafficLiveButton;

    @Nullable
    private PtzControlPanel ptzPanel;

    /**
     * Most recent position from the listener. The calendar dialog opens on this position,
     * converted to the camera's time zone.
     */
    private DateTime positionDateTime = DateTime.now();

    private View cameraContentView;
    private TextView noCamerasText;

    /**
     * A tap shows the PTT quick help. A long press starts PTT, and releasing it stops PTT. While a
     * finger is down, the parents may not intercept the touch, so a scrolling container cannot
     * steal the hold.
     */
    private final LongPressTouchListener longPressListener = new LongPressTouchListener(new LongPressTouchListener.LongPressCallbacks() {
        @Override
        public void onTap() {
            // Only flips the view model's help flag; applyUiState then adds the overlay through
            // updateQuickHelp.
            videoViewModel.setPttHelpShown(true);
        }

        @Override
        public void onLongPress() {
            videoViewModel.onPttStart();
        }

        @Override
        public void onLongPressRelease() {
            // pausePlayer only calls stopPtt, so releasing the hold ends the talk session and does
            // not touch playback.
            pausePlayer();
        }

        @Override
        public void onTouchEnd() {
            if (pttButton != null) {
                pttButton.setPressed(false);
                // Undoes the requestDisallowInterceptTouchEvent taken in onTouchStart, so the
                // parent can handle scrolling again once the finger lifts.
                pttButton.getParent().requestDisallowInterceptTouchEvent(false);
            }
            if (pttSecondaryButton != null) {
                pttSecondaryButton.setPressed(false);
                pttSecondaryButton.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        @Override
        public void onTouchStart() {
            if (pttButton != null) {
                pttButton.setPressed(true);
                pttButton.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (pttSecondaryButton != null) {
                pttSecondaryButton.setPressed(true);
                pttSecondaryButton.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    });

    /**
     * Shared holder that the fullscreen menu item fills with the current camera before it opens
     * the camera destination.
     */
    @Inject
    SelectedCamera selectedCamera;

    @Inject
    CameraRepository cameraRepository;

    @Inject
    ImageLoader imageLoader;

    @Inject
    EventRepository eventRepository;

    @Inject
    CastHelper castHelper;

    @Inject
    FragmentsSource fragmentsSource;

    @Inject
    SessionState sessionState;

    @Inject
    UserApi userApi;

    @Inject
    UsercamerasApi camerasApi;

    @Inject
    EventCacheRegistry eventCacheRegistry;

    @Inject
    FragmentCacheRegistry fragmentCacheRegistry;

    @Inject
    LowTrafficModeHandler lowTrafficModeHandler;

    @Inject
    FeatureToggleRepository featureToggleRepository;

    @Inject
    ViewModelFactory viewModelFactory;

    private VideoViewModel videoViewModel;

    public VideoFragment() {
    }

    /**
     * Applies only when offlineSince is non-zero. The camera counts as offline if the controller
     * is loaded, or if its start or current position is at or after offlineSince. For example,
     * with offlineSince 1000, a start of 1200 returns true, while a position of 900 with no start
     * returns false.
     */
    private boolean isCameraOffline() {
        if (camera != null) {
            Double offlineSince = camera.getOfflineSince();
            if (offlineSince != 0) {
                if (videoScreenController.isLoaded()) {
                    return true;
                }
                Double startValue = videoScreenController.getStart2();
                if (startValue != null && startValue >= offlineSince) {
                    return true;
                }
                Double position = videoScreenController.getPosition();
                return position != null && position >= offlineSince;
            }
        }
        return false;
    }

    /**
     * Asks the view model for a screenshot at the current position in seconds; a null, zero or
     * negative position does nothing. The btn_last button and a granted storage permission both
     * lead here.
     */
    private void seekToLastPosition() {
        Double position = videoScreenController.getPosition();
        if (position != null && position > 0) {
            videoViewModel.takeScreenshot(position);
        }
    }

    private void seekToLive() {
        // Broadcasts the current time as a LIVE_MODE change. This fragment's own listener treats
        // it as a non-tick action and calls updatePttControls.
        eventNotifier.notifyPositionChanged(DateTime.now(), PositionAction.LIVE_MODE, ActionFlag.LIVE);
    }

    private void pausePlayer() {
        videoViewModel.stopPtt();
    }

    /**
     * Refreshes the title, the archive-related buttons and the PTT state after the camera changes.
     * If the controller is loaded, it ends by jumping to live.
     */
    private void updateTitleAndLowTraffic() {
        CameraType camera = this.camera;
        if (camera == null) {
            return;
        }
        CameraType.LowTrafficMode newLowTrafficMode = CameraTypeKt.lowTrafficMode(camera);
        CameraType.LowTrafficMode lowTrafficMode = this.lowTrafficMode;
        // A toast appears only when the mode changes from an earlier non-null value. The first
        // assignment after a fresh start shows none, and so does a mode equal to the one restored
        // in onCreate. Modes other than LIVE and ENABLED change the field but show no toast.
        if (lowTrafficMode != newLowTrafficMode) {
            this.lowTrafficMode = newLowTrafficMode;

            if (lowTrafficMode != null) {
                switch (newLowTrafficMode) {
                    case LIVE:
                        ToastHelper.showToast(requireContext(), R.string.low_traffic_message_on_live_only);
                        break;

                    case ENABLED:
                        ToastHelper.showToast(requireContext(), R.string.low_traffic_message_off_live_only);
                        break;

                }
            }
        }

        if (this.cameraNameView != null) {
            this.cameraNameView.setText(camera.getName());
            this.cameraNameView.requestLayout();
        }

        boolean inNormalState = camera.isInNormalState(sessionState.getSpeed());
        // The restart button is enabled only when the camera is in its normal state and the
        // session may watch the archive. updateSpeedOptions computes the same condition as
        // showSpeedMenu.
        boolean showArchiveButton = inNormalState && RolePermissions.canWatchArchive(sessionState);
        ViewUtils.setEnabledRecursive(showArchiveButton, restartView);

        if (manageArchiveButton != null) {
            // Shown only to owners whose camera is out of its normal state and whose role may
            // manage the tariff, so that they can open ManageArchiveActivity.
            boolean showManageArchive = !inNormalState && camera.isOwnerPermission() && RolePermissions.canManageCameraTariff(sessionState);
            manageArchiveButton.setVisibility(showManageArchive ? View.VISIBLE : View.GONE);
        }

        if (recorderPanel != null) {
            // The recorder warning is hidden when archive viewing is not allowed, or when the
            // player reads from the recorder.
            recorderPanel.setVisibility(!showArchiveButton || videoViewModel.getPlayerInput() == PlayerInput.RECORDER
                    ? View.GONE : View.VISIBLE);
        }

        updatePttControls();

        if (videoScreenController.isLoaded()) {
            seekToLive();
        }
    }

    /**
     * Shows PTT only for an owner whose camera is online and reports a ptt capability. The
     * secondary button is also shown only once the player is ready. The method then decides
     * whether playback should start or pause, and finishes by refreshing the speed options.
     */
    private void updatePttControls() {
        CameraType camera = this.camera;
        if (pttButton != null && pttSecondaryButton != null && camera != null) {
            if (camera.isOwnerPermission() && Boolean.TRUE.equals(camera.isOnline())
                    && camera.getCaps() != null && Boolean.TRUE.equals(camera.getCaps().getPtt())) {
                pttButton.setVisibility(View.VISIBLE);
                pttSecondaryButton.setEnabled(true);
                pttSecondaryButton.setVisibility(videoControls.isPlayerReady() ? View.VISIBLE : View.GONE);
            } else {
                pttButton.setVisibility(View.GONE);
                pttSecondaryButton.setEnabled(false);
                pttSecondaryButton.setVisibility(View.GONE);
            }
        }
        if (videoScreenController != null && camera != null) {
            // Three-way choice. false pauses when the camera mode is not ALWAYS_ON and the
            // controller is loaded. true starts playback when it is wanted but neither started nor
            // ended. null leaves playback as it is. An offline camera forces false.
            Boolean cmd;

            if (!CameraType.ModeEnum.ALWAYS_ON.equals(camera.getMode()) && videoScreenController.isLoaded()) {
                cmd = false;
            } else if (shouldPlay && !videoScreenController.isStarted() && !videoScreenController.isEnded()) {
                cmd = true;
            } else {
                cmd = null;
            }

            if (isCameraOffline()) {
                cmd = false;
            }

            if (cmd != null) {
                if (cmd) {
                    videoScreenController.startPlayback();
                } else {
                    shouldPlay = false;
                    videoScreenController.pause();
                }
            }
        }
        updateSpeedOptions();
    }

    /**
     * Called on every player tick, so the recursive enable walk runs only when availability
     * actually flips. A positive position makes the button available.
     */
    private void updateSeekButton() {
        boolean seekToLastAvailable = false;
        Double start = videoScreenController.getPosition();
        if (start != null && start > 0) {
            seekToLastAvailable = true;
        }
        if (seekToLastButton.isEnabled() != seekToLastAvailable) {
            ViewUtils.setEnabledRecursive(seekToLastAvailable, seekToLastButton);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void updateSpeedOptions() {
        final CameraType camera = this.camera;
        if (camera == null) {
            return;
        }
        View v = getView();
        if (v == null)
            return;

        boolean loaded = videoScreenController.isLoaded();

        boolean inNormalState = camera.isInNormalState(sessionState.getSpeed());
        // The speed menu, prev/next controls, mode switch and timeline are all gated on this
        // condition: a normal-state camera and archive permission.
        boolean showSpeedMenu = inNormalState && RolePermissions.canWatchArchive(sessionState);
        if (speedMenu != null) {
            if (speedOptions != null) {
                // Option tags are parsed with US number rules, so a tag such as "0.5" reads the
                // same whatever the device locale is.
                NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
                boolean found = false;
                for (int i = 0; i < speedOptions.getChildCount(); i++) {
                    View child = speedOptions.getChildAt(i);
                    // Only visible, checkable options take part. Options hidden during
                    // onCreateView because their tag could not be parsed are skipped.
                    if (child.getVisibility() != View.VISIBLE || !(child instanceof Checkable)) {
                        continue;
                    }
                    Object speed = child.getTag();
                    if (speed instanceof String) {
                        try {
                            // A 0.01 tolerance absorbs floating-point error. For example,
                            // playbackSpeed 2.0 matches tag "2" and that option becomes checked,
                            // while 1.5 does not match "2". A tag that fails to parse is skipped
                            // silently.
                            if (Math.abs(playbackSpeed - formatter.parse((String) speed).doubleValue()) < 0.01) {
                                ((Checkable) child).setChecked(true);
                                if (speedLabel != null && child instanceof TextView) {
                                    speedLabel.setText(((TextView) child).getText());
                                }
                                found = true;
                                break;
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                }
                // If no option matches the current speed, every option is unchecked and the label
                // falls back to the generic speed text.
                if (!found) {
                    for (int i = 0; i < speedOptions.getChildCount(); i++) {
                        View child = speedOptions.getChildAt(i);
                        if (child instanceof Checkable) {
                            Checkable checkable = (Checkable) child;
                            if (checkable.isChecked())
                                checkable.setChecked(false);
                        }
                    }
                    if (speedLabel != null) {
                        speedLabel.setText(R.string.label_speed);
                    }
                }
            }
            // The menu shows only when the speed menu is allowed and the controller is either not
            // started or not loaded.
            speedMenu.setVisibility(showSpeedMenu && (!videoScreenController.isStarted() || !loaded) ? View.VISIBLE : View.GONE);
        }

        // Repeats the primary menu logic for the second copy of the speed menu that the layout
        // provides.
        if (secondarySpeedMenu != null) {
            if (secondarySpeedOptions != null) {
                NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
                boolean found = false;
                for (int i = 0; i < secondarySpeedOptions.getChildCount(); i++) {
                    View child = secondarySpeedOptions.getChildAt(i);
                    if (child.getVisibility() != View.VISIBLE || !(child instanceof Checkable)) {
                        continue;
                    }
                    Object speed = child.getTag();
                    if (speed instanceof String) {
                        try {
                            if (Math.abs(playbackSpeed - formatter.parse((String) speed).doubleValue()) < 0.01) {
                                ((Checkable) child).setChecked(true);
                                if (secondarySpeedLabel != null && child instanceof TextView) {
                                    secondarySpeedLabel.setText(((TextView) child).getText());
                                }
                                found = true;
                                break;
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                }
                if (!found) {
                    for (int i = 0; i < secondarySpeedOptions.getChildCount(); i++) {
                        View child = secondarySpeedOptions.getChildAt(i);
                        if (child instanceof Checkable) {
                            Checkable checkable = (Checkable) child;
                            if (checkable.isChecked())
                                checkable.setChecked(false);
                        }
                    }
                    if (secondarySpeedLabel != null) {
                        secondarySpeedLabel.setText(R.string.label_speed);
                    }
                }
            }
            secondarySpeedMenu.setVisibility(showSpeedMenu && (!videoScreenController.isStarted() || !loaded) ? View.VISIBLE : View.GONE);
        }

        // Chooses one of three control states. An offline camera shows the banner and disables
        // live mode and prev/next. A camera whose mode is not ALWAYS_ON, while loaded, disables
        // the same controls and offers the translation button to roles allowed to manage
        // recording. Otherwise the controls follow whether playback has started.
        if (isCameraOffline()) {
            translationButton.setVisibility(View.GONE);
            liveModeButton.setButtonEnabled(false);
            liveButton.setEnabled(false);
            offlineText.setText(getString(R.string.text_camera_offline, CameraTypeKt.getOfflineSince(camera)));
            offlineContainer.setVisibility(View.VISIBLE);
            viewToggle.showSecondaryView();
            viewToggle.setViewsEnabled(false);
            videoControls.hideControls();
            videoControls.setLiveEnabled(false);

            videoControls.setPrevNextEnabled(false);
            // In both disabled branches, prev/next is moved forward and then disabled, so it is
            // left in its forward state while unusable.
            prevNextController.enableForward();
            prevNextController.setControlsEnabled(false);
        } else if (!CameraType.ModeEnum.ALWAYS_ON.equals(camera.getMode()) && loaded) {
            translationButton.setVisibility(RolePermissions.canManageCameraRecording(sessionState) ? View.VISIBLE : View.GONE);
            liveModeButton.setButtonEnabled(false);
            liveButton.setEnabled(false);
            offlineContainer.setVisibility(View.GONE);
            viewToggle.showSecondaryView();
            viewToggle.setViewsEnabled(false);
            videoControls.hideControls();
            videoControls.setLiveEnabled(false);

            videoControls.setPrevNextEnabled(false);
            prevNextController.enableForward();
            prevNextController.setControlsEnabled(false);
        } else {
            // Started playback shows the primary view with the timeline when loaded and enables
            // live mode when not loaded. Before a start the secondary view is shown and live stays
            // available.
            boolean hasPosition = videoScreenController.isStarted();
            translationButton.setVisibility(View.GONE);
            offlineContainer.setVisibility(View.GONE);

            if (hasPosition) {
                if (archiveButton != null) {
                    archiveButton.setEnabled(true);
                    // Enabled again but hidden. updateSnapshotButton decides later whether the
                    // snapshot button reappears.
                    archiveButton.setVisibility(View.GONE);
                }
                liveModeButton.setButtonEnabled(!loaded);
                liveButton.setEnabled(!loaded);

                viewToggle.showPrimaryView();
                viewToggle.setViewsEnabled(true);
                videoControls.setTimelineVisible(loaded);
                videoControls.setLiveEnabled(!loaded);
                prevNextController.setLive(loaded);
            } else {
                liveModeButton.setButtonEnabled(true);
                liveButton.setEnabled(true);

                viewToggle.showSecondaryView();
                viewToggle.setViewsEnabled(true);
                videoControls.hideControls();
                prevNextController.enableForward();
                videoControls.setLiveEnabled(true);

            }

            videoControls.setPrevNextEnabled(showSpeedMenu);
            prevNextController.setControlsEnabled(showSpeedMenu);
        }

        videoControls.setSwitchVisible(showSpeedMenu);
        timeLineController.setTimelineEnabled(showSpeedMenu);

        // When the camera has tariff options and low traffic enabled, the low-traffic toggles
        // replace the live-mode button. Both toggles are enabled only while loaded and are
        // selected when the live low-traffic flag is true.
        if (camera.getTariffOptions() != null
                && Boolean.TRUE.equals(camera.getLowTrafficModeEnabled())) {
            boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            liveModeButton.setButtonVisibility(View.GONE);
            lowTrafficButton.setVisibility(View.VISIBLE);
            lowTrafficButton.setEnabled(loaded);
            lowTrafficButton.setSelected(Boolean.TRUE.equals(camera.getLowTrafficModeLive()));
            lowTrafficLiveButton.setEnabled(loaded);
            lowTrafficLiveButton.setSelected(Boolean.TRUE.equals(camera.getLowTrafficModeLive()));
            lowTrafficLiveButton.setVisibility(loaded && videoControls.isPlayerReady() ? View.VISIBLE : View.GONE);
            // In this mode the plain live button appears only in portrait, and only while
            // liveModeButton is enabled.
            liveButton.setVisibility(!portrait || !liveModeButton.isButtonEnabled() ? View.GONE : View.VISIBLE);
        } else {
            liveModeButton.setButtonVisibility(View.VISIBLE);
            lowTrafficButton.setVisibility(View.GONE);
            lowTrafficLiveButton.setEnabled(false);
            lowTrafficLiveButton.setVisibility(View.GONE);
            liveButton.setVisibility(View.GONE);
        }

        updateSeekButton();
    }

    /**
     * Reached from a VideoEvent.Play action. Once the storage permission is granted the screenshot
     * request runs; a denial does nothing here.
     */
    private void requestStoragePermission() {
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        KotlinPermissions.PermissionCore request = KotlinPermissions.with(activity);
        request.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request.onAccepted(granted -> seekToLastPosition());
        request.ask();
    }

    /**
     * Reached from a VideoEvent.Pause action. A grant needs no further step here, while a denial
     * reports to the view model whether it is permanent, and the view model drives the permission
     * dialog from that.
     */
    private void requestAudioPermission() {
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        KotlinPermissions.PermissionCore request = KotlinPermissions.with(activity);
        request.permissions(Manifest.permission.RECORD_AUDIO);
        request.onAccepted(granted -> {
        });
        request.onDenied(denied -> videoViewModel.onPermissionResult(false));
        request.onForeverDenied(denied -> videoViewModel.onPermissionResult(true));
        request.ask();
    }

    /**
     * Can only show the snapshot button. That requires a VIOLET camera owned by the user in its
     * no-archive state, bookmark permission, an enabled button and a positive position. Hiding it
     * is done by onClick, applyOrientation and updateSpeedOptions.
     */
    private void updateSnapshotButton() {
        CameraType camera = this.camera;
        if (camera != null && archiveButton != null
                && RolePermissions.canCreateBookmarks(sessionState) && camera.getKind() == CameraType.KindEnum.VIOLET
                && camera.isOwnerPermission() && camera.isInNoArchiveState(sessionState.getSpeed())) {
            if (archiveButton.isEnabled()) {
                Double position = videoScreenController.getPosition();
                if (position != null && position > 0) {
                    archiveButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected boolean shouldInterceptBack() {
        // Back is consumed only when the view model had a flag set and dismissed it.
        return videoViewModel.dismissFlagIfSet();
    }

    @Nullable
    public VideoScreenController getPlayerController() {
        return videoScreenController;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The serializable casts assume the types written in onSaveInstanceState. On a fresh start
        // the snapshot button begins hidden.
        if (savedInstanceState != null) {
            cameraUid = (String) savedInstanceState.getSerializable(EXTRA_CAMERA_UID);
            shouldPlay = savedInstanceState.getBoolean(EXTRA_STATE);
            playbackSpeed = savedInstanceState.getDouble(EXTRA_SPEED);
            startTime = (Double) savedInstanceState.getSerializable(EXTRA_START);
        } else {
            if (archiveButton != null) {
                archiveButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera_positions_btn:
                ptzViewModel.openCameraPositions();
                break;
            case R.id.btn_archive:
                // Disabled and hidden before the request, so a second tap cannot ask for another
                // screenshot until updateSpeedOptions enables the button again.
                archiveButton.setEnabled(false);
                archiveButton.setVisibility(View.GONE);
                videoViewModel.takeScreenshot(videoScreenController.getPosition());
                break;
            case R.id.manage_archive_button:
                ManageArchiveActivity.startForCamera(requireContext(), sessionState, cameraUid);
                break;
            case R.id.btn_live:
                seekToLive();
                break;
            case R.id.ptz_button:
                // Ignored while the panel is fading, so the PTZ request cannot overlap a running
                // show or hide animation.
                if (ptzPanel != null && !ptzPanel.getAnimated()) {
                    ptzViewModel.requestPtz(videoScreenController.isLoaded(), videoScreenController.isStarted(), videoScreenController.isEnded());
                }
                break;
            case R.id.ptz_stop_button:
                ptzViewModel.endPtzPress();
                break;
            // Opens the option lists of both menu copies. Labels and dividers become INVISIBLE
            // rather than GONE, so the layout keeps their space and does not jump.
            case R.id.speed_label: {
                if (speedOptions != null) {
                    if (speedLabel != null)
                        speedLabel.setVisibility(View.INVISIBLE);
                    if (speedDivider != null)
                        speedDivider.setVisibility(View.INVISIBLE);
                    speedOptions.setVisibility(View.VISIBLE);
                }

                if (secondarySpeedOptions != null) {
                    if (secondarySpeedLabel != null)
                        secondarySpeedLabel.setVisibility(View.INVISIBLE);
                    if (secondarySpeedDivider != null)
                        secondarySpeedDivider.setVisibility(View.INVISIBLE);
                    secondarySpeedOptions.setVisibility(View.VISIBLE);
                }
            }
            break;
            // All seven option ids share this branch. The tag gives the speed: for example "2"
            // sets playbackSpeed to 2.0, goes to setSpeed2 and copies the option's text into the
            // label. The lists then close again.
            case R.id.speed_option_1:
            case R.id.speed_option_2:
            case R.id.speed_option_3:
            case R.id.speed_option_4:
            case R.id.speed_option_5:
            case R.id.speed_option_6:
            case R.id.speed_option_7:

                // Parsing happens only when the label exists. With both menus present, setSpeed2
                // is called twice with the same value because both blocks read the same tag.
                if (speedOptions != null) {
                    if (speedLabel != null) {
                        Object speed = v.getTag();
                        if (speed instanceof String) {
                            try {
                                playbackSpeed = NumberFormat.getNumberInstance(Locale.US).parse((String) speed).doubleValue();
                                videoScreenController.setSpeed2(playbackSpeed);
                                if (v instanceof TextView) {
                                    speedLabel.setText(((TextView) v).getText());
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                        speedLabel.setVisibility(View.VISIBLE);
                    }
                    if (speedDivider != null) {
                        speedDivider.setVisibility(View.VISIBLE);
                    }
                    speedOptions.setVisibility(View.INVISIBLE);
                }

                if (secondarySpeedOptions != null) {
                    if (secondarySpeedLabel != null) {
                        Object speed = v.getTag();
                        if (speed instanceof String) {
                            try {
                                playbackSpeed = NumberFormat.getNumberInstance(Locale.US).parse((String) speed).doubleValue();
                                videoScreenController.setSpeed2(playbackSpeed);
                                if (v instanceof TextView) {
                                    secondarySpeedLabel.setText(((TextView) v).getText());
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                        secondarySpeedLabel.setVisibility(View.VISIBLE);
                    }
                    if (secondarySpeedDivider != null) {
                        secondarySpeedDivider.setVisibility(View.VISIBLE);
                    }
                    secondarySpeedOptions.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Other ids go to EventsListFragment's own click handling.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lays the screen out again for the new orientation without recreating the fragment.
        applyOrientation(newConfig.orientation);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On losing connectivity while playing, playback pauses, open dialogs are removed and a
        // single no-network dialog appears. Regaining a connection does nothing here. Registration
        // is tied to onStart and onStop.
        networkStateMonitor = new NetworkStateMonitor(requireContext()) {
            @Override
            public void onConnectivityChanged(boolean connected) {
                if (!connected && videoScreenController != null && videoScreenController.isStarted()) {
                    shouldPlay = false;
                    videoScreenController.pause();
                    removeDialogs(getChildFragmentManager());
                    NoNetworkDialog.newInstance().showIfNotVisible(getChildFragmentManager());
                }
            }
        };

        if (savedInstanceState != null) {
            // Restoring the mode here means updateTitleAndLowTraffic compares against the last
            // known value instead of null after recreation.
            lowTrafficMode = (CameraType.LowTrafficMode) savedInstanceState.getSerializable(EXTRA_LOW_TRAFFIC_MODE);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_video, menu);

        final CameraType camera = this.camera;
        if (camera != null) {
            toolbar.setTitle(camera.getName());
        }

        // Menu visibility follows the PTZ content state. Save-position mode hides manual mode and
        // fullscreen and shows the back and save actions. Manual mode is otherwise offered only
        // for CLOUD input.
        ptzViewModel.withState(state -> {
            if (state instanceof ViewState.ContentState) {
                ViewState.ContentState s = (ViewState.ContentState) state;
                MenuItem manualModeItem = menu.findItem(R.id.manual_mode_button);
                MenuItem fullscreenItem = menu.findItem(R.id.fullscreen_button);
                MenuItem actionsItem = menu.findItem(R.id.actions);

                ViewGroup actions = (ViewGroup) actionsItem.getActionView();
                View back = actions.findViewById(R.id.back_button);
                View save = actions.findViewById(R.id.save_button);

                boolean savePositionMode = s.getPtzEnabledEditPositionName();
                manualModeItem.setVisible(!savePositionMode && videoViewModel.getPlayerInput() == PlayerInput.CLOUD);
                fullscreenItem.setVisible(!savePositionMode);
                actionsItem.setVisible(savePositionMode);

                // Click listeners are attached only when the fade-in ends and removed when the
                // fade-out starts, so taps during a transition do nothing.
                if (savePositionMode) {
                    YoYo.with(Techniques.FadeIn)
                            .duration(300)
                            .onStart(animator -> {
                                if (toolbar != null) toolbar.setTitle(null);
                                ViewUtils.show(back);
                            })
                            .onEnd(a -> back.setOnClickListener(v -> ptzViewModel.incrementLoading()))
                            .playOn(back);

                    YoYo.with(Techniques.FadeIn)
                            .duration(300)
                            .onStart(a -> ViewUtils.show(save))
                            .onEnd(a -> save.setOnClickListener(v -> ptzViewModel.onClickSaveInMenu(feedbackText.getText())))
                            .playOn(save);

                } else {
                    YoYo.with(Techniques.FadeOut)
                            .duration(300)
                            .onStart(a -> back.setOnClickListener(null))
                            .onEnd(a -> {
                                // The title is restored when the fade-out ends, because the
                                // fade-in cleared it when it started.
                                if (camera != null && toolbar != null)
                                    toolbar.setTitle(camera.getName());
                                manualModeItem.setVisible(videoViewModel.getPlayerInput() == PlayerInput.CLOUD);
                                fullscreenItem.setVisible(true);
                            })
                            .playOn(back);

                    YoYo.with(Techniques.FadeOut)
                            .duration(300)
                            .onStart(a -> save.setOnClickListener(null))
                            .onEnd(a -> ViewUtils.hide(save))
                            .playOn(save);
                }
            }

            return null;
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflates the layout with the translucent app theme instead of the theme of the hosting
        // context.
        LayoutInflater themedInflater = inflater.cloneInContext(new ContextThemeWrapper(getContext(), R.style.AppTheme_Translucent));
        View root = themedInflater.inflate(R.layout.fr_video, container, false);

        // A positive start argument preloads startTime, sets shouldPlay and resets the speed to 1
        // before the view models exist.
        float startSeconds = VideoFragmentArgs.fromBundle(requireArguments()).getStart();
        if (startSeconds > 0) {
            setStartPosition((double) startSeconds);
        }

        // The controller gets this fragment as its listener and a callback that resets the view
        // model's tap counter.
        videoScreenController = new VideoScreenController(root, this, sessionState, () -> videoViewModel.resetTapCounter());
        videoScreenController.setStartDelay(-1L);
        videoScreenController.setErrorListener(playbackTracker);

        viewToggle = new ViewToggle(root, R.id.btn_toggle, R.id.timeline_container, this);


        toolbar = root.findViewById(R.id.toolbar);
        FragmentActivity activity = requireActivity();
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        }
        toolbar.setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(view -> {
            goBack();
        });

        restartView = root.findViewById(R.id.btn_restart);
        restartView.setOnClickListener(view -> videoViewModel.resetAndReload());
        dayLabel = root.findViewById(R.id.tv_day);
        monthLabel = root.findViewById(R.id.tv_month);
        blinkView = root.findViewById(R.id.cloud_indicator);
        cameraNameView = root.findViewById(R.id.tv_camera);

        archiveButton = root.findViewById(R.id.btn_archive);
        // Without bookmark permission the button is hidden and the field set to null, so every
        // later null check skips it.
        if (RolePermissions.canCreateBookmarks(sessionState)) {
            archiveButton.setOnClickListener(this);
        } else {
            archiveButton.setVisibility(View.GONE);
            archiveButton = null;
        }
        manageArchiveButton = root.findViewById(R.id.manage_archive_button);
        manageArchiveButton.setOnClickListener(this);
        translationButton = root.findViewById(R.id.service_mode_btn);
        translationButton.setOnClickListener((v) -> videoViewModel.turnOnTranslation());

        ptzSideView = root.findViewById(R.id.ptz_side);
        recorderPanel = root.findViewById(R.id.recorder_warning);

        View.OnClickListener modeListener = v -> videoViewModel.toggleLowTraffic();

        lowTrafficButton = root.findViewById(R.id.btn_low_traffic);
        lowTrafficButton.setOnClickListener(modeListener);

        lowTrafficLiveButton = root.findViewById(R.id.btn_low_traffic_live);
        lowTrafficLiveButton.setOnClickListener(modeListener);

        liveButton = root.findViewById(R.id.btn_live);
        liveButton.setOnClickListener(this);

        pttButton = root.findViewById(R.id.btn_ptt);
        pttSecondaryButton = root.findViewById(R.id.btn_ptt_secondary);

        // Without PTT permission both buttons are hidden and their fields set to null, so
        // updatePttControls and the touch listener skip them.
        if (RolePermissions.canUsePtt(sessionState)) {
            pttButton.setOnTouchListener(longPressListener);
            pttSecondaryButton.setOnTouchListener(longPressListener);
        } else {
            pttButton.setVisibility(View.GONE);
            pttButton = null;

            pttSecondaryButton.setEnabled(false);
            pttSecondaryButton.setVisibility(View.GONE);
            pttSecondaryButton = null;
        }

        seekToLastButton = root.findViewById(R.id.btn_last);
        seekToLastButton.setOnClickListener(view -> seekToLastPosition());

        cloudButton = root.findViewById(R.id.btn_cloud);
        if (cloudButton != null) {
            // Switching input clears the timeline caches, jumps to live and restarts the stream,
            // so timeline data from the other source is not shown. The recorder button does the
            // same below.
            cloudButton.setOnClickListener(view -> {
                videoViewModel.setPlayerInput(PlayerInput.CLOUD);
                if (timeLineController != null) timeLineController.clearCaches();
                seekToLive();
                videoScreenController.startStream();
            });
        }

        recorderButton = root.findViewById(R.id.btn_recorder);
        if (recorderButton != null) {
            recorderButton.setOnClickListener(view -> {
                videoViewModel.setPlayerInput(PlayerInput.RECORDER);
                if (timeLineController != null) timeLineController.clearCaches();
                seekToLive();
                videoScreenController.startStream();
            });
        }

        offlineContainer = root.findViewById(R.id.offline_container);
        offlineText = root.findViewById(R.id.offline_text);

        speedMenu = root.findViewById(R.id.speed_view);
        speedLabel = speedMenu.findViewById(R.id.speed_label);
        setClickHandler(speedLabel);
        speedDivider = speedMenu.findViewById(R.id.speed_divider);
        speedOptions = speedMenu.findViewById(R.id.speed_options);
        // Labels each option from its tag. The first option, with a non-negative value, becomes
        // the normal-speed label. Later non-negative ones go through formatSpeed, for example "2"
        // gives "2x", and negative values get the live label. An option whose tag is missing or
        // unparseable is hidden, which also keeps it out of updateSpeedOptions.
        if (speedOptions != null) {
            NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
            for (int i = 0; i < speedOptions.getChildCount(); i++) {
                View child = speedOptions.getChildAt(i);
                if (!(child instanceof TextView))
                    continue;
                Object speed = child.getTag();
                if (speed instanceof String) {
                    try {
                        double speedValue = formatter.parse((String) speed).doubleValue();
                        if (speedValue >= 0) {
                            if (i == 0) {
                                ((TextView) child).setText(R.string.speed_normal);
                            } else {
                                ((TextView) child).setText(formatSpeed(speedValue));
                            }
                        } else {
                            ((TextView) child).setText(R.string.label_live);
                        }
                        // Copies the text of the option the layout marks as checked into the
                        // collapsed label.
                        if (speedLabel != null && child instanceof Checkable && ((Checkable) child).isChecked()) {
                            speedLabel.setText(((TextView) child).getText());
                        }
                        setClickHandler(child);
                    } catch (Throwable th) {
                        child.setVisibility(View.GONE);
                    }
                } else {
                    child.setVisibility(View.GONE);
                }
            }
            // The list stays INVISIBLE until the speed label is tapped.
            speedOptions.setVisibility(View.INVISIBLE);
        }

        secondarySpeedMenu = root.findViewById(R.id.secondary_speed_view);
        secondarySpeedLabel = secondarySpeedMenu.findViewById(R.id.speed_label);
        setClickHandler(secondarySpeedLabel);
        secondarySpeedDivider = secondarySpeedMenu.findViewById(R.id.speed_divider);
        secondarySpeedOptions = secondarySpeedMenu.findViewById(R.id.speed_options);
        // Same labelling for the second copy of the speed menu.
        if (secondarySpeedOptions != null) {
            NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
            for (int i = 0; i < secondarySpeedOptions.getChildCount(); i++) {
                View child = secondarySpeedOptions.getChildAt(i);
                if (!(child instanceof TextView))
                    continue;
                Object speed = child.getTag();
                if (speed instanceof String) {
                    try {
                        double speedValue = formatter.parse((String) speed).doubleValue();
                        if (speedValue >= 0) {
                            if (i == 0) {
                                ((TextView) child).setText(R.string.speed_normal);
                            } else {
                                ((TextView) child).setText(formatSpeed(speedValue));
                            }
                        } else {
                            ((TextView) child).setText(R.string.label_live);
                        }
                        if (secondarySpeedLabel != null && child instanceof Checkable && ((Checkable) child).isChecked()) {
                            secondarySpeedLabel.setText(((TextView) child).getText());
                        }
                        setClickHandler(child);
                    } catch (Throwable th) {
                        child.setVisibility(View.GONE);
                    }
                } else {
                    child.setVisibility(View.GONE);
                }
            }
            secondarySpeedOptions.setVisibility(View.INVISIBLE);
        }

        loadingIndicator = root.findViewById(R.id.player_loading_indicator);
        loadingIndicator.setVisibility(View.GONE);

        try {
            // Replaces the short month names of the shared MONTH_FORMAT. A missing resource or an
            // empty array leaves the locale's own names in place.
            String[] monthsArray = getResources().getStringArray(R.array.timeline_months_array);
            if (monthsArray.length > 0) {
                DateFormatSymbols originalSymbols = MONTH_FORMAT.getDateFormatSymbols();
                originalSymbols.setShortMonths(monthsArray);
                MONTH_FORMAT.setDateFormatSymbols(originalSymbols);
            }
        } catch (Resources.NotFoundException e) {
        }

        ptzPanel = root.findViewById(R.id.ptz_view);
        // The PTZ panel starts hidden; applyContentState and animatePtzPanel show it when the PTZ
        // state asks for it.
        ViewUtils.hide(ptzPanel);
        if (ptzPanel != null) {
            ptzPanel.setListener(this);
        }
        ptzStopButton = root.findViewById(R.id.ptz_stop_button);
        cameraPositionsButton = root.findViewById(R.id.camera_positions_btn);
        feedbackText = root.findViewById(R.id.ptz_actions_feedback_text);
        controlsLayout = root.findViewById(R.id.manage_camera_content);
        liveControlsLayout = root.findViewById(R.id.play_content);
        ptzPanelLayout = root.findViewById(R.id.ptz_panel_layout);

        ptzStopButton.setOnClickListener(this);
        cameraPositionsButton.setOnClickListener(this);
        // onClick handles ptz_button, so it is wired like its neighbours.
        setClickHandler(root.findViewById(R.id.ptz_button));

        noCamerasText = root.findViewById(R.id.noCameras);
        cameraContentView = root.findViewById(R.id.camera_content);

        return root;
    }

    @Override
    public void onDestroyView() {
        // The stream stops, the notifier's listeners are dropped and posted runnables are removed
        // before the views are set to null. Otherwise a queued position update could still write
        // to dayLabel or monthLabel afterwards.
        videoScreenController.stopStream();
        eventNotifier.clearListeners();
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        restartView.setOnClickListener(null);

        restartView = null;
        dayLabel = null;
        monthLabel = null;
        blinkView = null;
        cameraNameView = null;
        // Views are detached from this fragment and their fields set to null, so the retained
        // fragment instance does not hold the destroyed view tree.
        if (archiveButton != null) {
            archiveButton.setOnClickListener(null);
            archiveButton = null;
        }
        if (manageArchiveButton != null) {
            manageArchiveButton.setOnClickListener(null);
            manageArchiveButton = null;
        }
        translationButton.setOnClickListener(null);
        translationButton = null;
        ptzSideView = null;
        recorderPanel = null;
        liveButton.setOnClickListener(null);
        liveButton = null;
        if (pttButton != null) {
            pttButton.setOnTouchListener(null);
            pttButton = null;
        }
        if (pttSecondaryButton != null) {
            pttSecondaryButton.setOnTouchListener(null);
            pttSecondaryButton = null;
        }
        offlineContainer = null;
        offlineText = null;
        seekToLastButton.setOnClickListener(null);
        seekToLastButton = null;
        if (speedLabel != null) {
            speedLabel.setOnClickListener(null);
            speedLabel = null;
        }
        speedDivider = null;
        speedMenu = null;
        if (speedOptions != null) {
            for (int i = 0; i < speedOptions.getChildCount(); i++) {
                View child = speedOptions.getChildAt(i);
                child.setOnClickListener(null);
            }
            speedOptions = null;
        }
        if (secondarySpeedLabel != null) {
            secondarySpeedLabel.setOnClickListener(null);
            secondarySpeedLabel = null;
        }
        secondarySpeedDivider = null;
        secondarySpeedMenu = null;
        if (secondarySpeedOptions != null) {
            for (int i = 0; i < secondarySpeedOptions.getChildCount(); i++) {
                View child = secondarySpeedOptions.getChildAt(i);
                child.setOnClickListener(null);
            }
            secondarySpeedOptions = null;
        }
        loadingIndicator = null;
        toolbar = null;
        // Cancels the quick-help fade-in if it is still pending.
        delayedTasks.cancelPending();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.manual_mode_button:
                // Manual mode opens the destination with the recorder_warning id.
                navigateToRes(R.id.recorder_warning);
                return true;
            case R.id.fullscreen_button:
                // Fullscreen stores the camera in the shared SelectedCamera first, so the camera
                // destination can read it.
                selectedCamera.camera = camera;
                openDestination(R.id.camera);
                return true;
            case android.R.id.home:
                ComponentActivity componentActivity = getActivity();
                if (componentActivity != null) {
                    componentActivity.onBackPressed();
                    return true;
                }
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground ends any PTT session and lets the PTZ model pause.
        pausePlayer();
        ptzViewModel.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asked for again on every resume, so the toolbar menu is rebuilt whenever the screen
        // returns.
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_CAMERA_UID, cameraUid);
        outState.putSerializable(EXTRA_LOW_TRAFFIC_MODE, lowTrafficMode);
        outState.putBoolean(EXTRA_STATE, shouldPlay);
        outState.putDouble(EXTRA_SPEED, playbackSpeed);
        outState.putSerializable(EXTRA_START, startTime);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Records a metrics screen view, starts listening for connectivity and reattaches the
        // error listener that onStop removed.
        App.getInjector().getCurrentInjector().trackScreen(MetricsProperty.Screen.LIVE_STREAM);
        networkStateMonitor.register();
        videoScreenController.setErrorListener(playbackTracker);
        seekThrottle.clear();
        clearBackground();

    }

    @Override
    public void onStop() {
        networkStateMonitor.unregister();
        final CameraType camera = this.camera;
        // Only runs after a camera was set up, because the controllers used below exist only after
        // initControllers.
        if (camera != null) {

            videoScreenController.setErrorListener(null);

            // Remembers the position only when the controller is not loaded; when loaded, the
            // stored value is null. The value also goes to AppPreferences.
            startTime = !videoScreenController.isLoaded() ? videoScreenController.getPosition() : null;
            AppPreferences.setStartTime(startTime);

            TimeLinePreferences prefs = timeLineController.getPreferences();
            if (prefs != null)
                AppPreferences.setPortraitPreferences(prefs);

            // Stops a pending day search, pauses playback and releases the timeline, prev/next and
            // events loaders.
            playbackTracker.clearPending();
            videoScreenController.pause();
            videoControls.resetTimeLine();
            prevNextController.clearSubscriptions();
            timeLineController.clearCaches();
            timeLineController.cancelLoading();
            videoEventsController.releaseLoaders();


        }
        super.onStop();
        seekThrottle.reset();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so it is shared with other screens. Navigation events carrying
        // the SHARED_DATA_EDIT_BOOKMARK key insert the returned bookmark into the events list.
        eventViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(EventViewModel.class);

        eventViewModel.getNavigationEvents().observe(getViewLifecycleOwner(), data -> {
            if (data.getArguments().equals("SHARED_DATA_EDIT_BOOKMARK") && videoEventsController != null) {
                BookmarkItem bm = (BookmarkItem) data.getDestination().getSerializable("SHARED_DATA_EDIT_BOOKMARK");
                videoEventsController.insertBookmark(bm);
            }
        });

        // The PTZ and video view models are scoped to this fragment. Their state, actions and
        // routes are observed with the view's lifecycle, and each is reset before use.
        ptzViewModel = ViewModelProviders.of(this, viewModelFactory).get(PtzViewModel.class);

        ptzViewModel.getState().observe(getViewLifecycleOwner(), state -> applyViewState((ViewState) state));
        ptzViewModel.getActions().observe(getViewLifecycleOwner(), this::handleControlEvent);
        ptzViewModel.getRoutes().observe(getViewLifecycleOwner(), this::handleRoute);

        ptzViewModel.resetState();

        videoViewModel = ViewModelProviders.of(this, viewModelFactory).get(VideoViewModel.class);

        videoViewModel.getState().observe(getViewLifecycleOwner(), this::applyUiState);
        videoViewModel.getActions().observe(getViewLifecycleOwner(), data -> handleVideoEvent((VideoEvent) data));
        videoViewModel.getRoutes().observe(getViewLifecycleOwner(), this::handleRoute);

        final Bundle bundle = requireArguments();

        cameraUid = VideoFragmentArgs.fromBundle(bundle).getCameraUid();

        videoViewModel.resetState();
        // Starts the chain of events. The view model is expected to answer with SetupCamera and
        // StartCamera, and those build and position the controllers.
        videoViewModel.getCamera(cameraUid, startTime, true);

        // The quick help is attached to the root view, above the whole screen, and fades in after
        // a delay of 1200 through delayedTasks.
        if (VideoQuickHelp.shouldShowHelp()) {
            quickHelp = new VideoQuickHelp(getContext());
            ((ViewGroup) view.getRootView()).addView(quickHelp);
            delayedTasks.postDelayed(() ->
                    YoYo.with(Techniques.FadeIn)
                            .duration(300)
                            .onStart(a -> ViewUtils.show(quickHelp))
                            .playOn(quickHelp), 1200);
        }

        // Listens on the shared notifier. The work is posted to the main handler, so callbacks
        // from any thread end up touching views on the UI thread.
        new EventNotifier.PositionListener(eventNotifier) {
            @Override
            public void onPositionChanged(final DateTime time, final PositionAction action, final ActionFlag flag) {
                Runnable runnable = () -> {
                    CameraType camera = VideoFragment.this.camera;
                    if (camera == null)
                        return;

                    // A player tick refreshes the seek button and applies the seek throttle only
                    // while playback is started and loaded. Any other action rechecks PTT and the
                    // playback decision.
                    if (action == PositionAction.PLAYER_TICK) {
                        updateSeekButton();
                        if (videoScreenController.isStarted() && videoScreenController.isLoaded()) {
                            if (!seekThrottle.isAllowed(time)) {
                                seekThrottle.reset();
                                videoScreenController.setStart2(null);
                                videoScreenController.startPlayback();
                            }
                        } else {
                            seekThrottle.reset();
                        }
                    } else {
                        updatePttControls();
                    }
                    positionDateTime = time;
                    // Both labels are formatted in the camera's time zone. Any position change
                    // also clears a pending day search in PlaybackTracker.
                    Date date = time.withZone(camera.getTimeZone()).toDate();
                    dayLabel.setText(DAY_FORMAT.format(date));
                    monthLabel.setText(MONTH_FORMAT.format(date).toLowerCase());
                    playbackTracker.clearPending();
                };
                VideoFragment.this.handler.post(runnable);
            }
        };
    }

    @Override
    public void onStreamStart() {
        updateSpeedOptions();
    }

    @Override
    public void onStartRequested() {
        shouldPlay = true;
    }

    @Override
    public void onUiUpdate() {
        // While loaded, the speed is forced back to 1 before it is applied.
        if (videoScreenController.isLoaded()) {
            playbackSpeed = 1;
        }
        videoScreenController.setSpeed2(playbackSpeed);
        // Calls startPlayback when shouldPlay is false.
        if (!shouldPlay) {
            videoScreenController.startPlayback();
        }
        updateSpeedOptions();
    }

    @Override
    public void onSecondarySelected() {
        // Both views of the toggle act the same: they toggle play and, in portrait, recheck the
        // snapshot button.
        onPrimarySelected();
    }

    @Override
    public void onPrimarySelected() {
        videoScreenController.togglePlay();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateSnapshotButton();
        }
    }

    private void handleRoute(BaseMviViewModel.Route route) {
        if (route instanceof BaseMviViewModel.Route.NavigateTo) {
            BaseMviViewModel.Route.NavigateTo r = (BaseMviViewModel.Route.NavigateTo) route;
            navigateWithArgs(r.getIdFragment(), r.getBundle());
        } else if (route instanceof BaseMviViewModel.Route.NavigateToDirection) {
            BaseMviViewModel.Route.NavigateToDirection r = (BaseMviViewModel.Route.NavigateToDirection) route;
            navigateTo(r.getDirection());
        } else if (route instanceof BaseMviViewModel.Route.NavigateBack) {
            goBack();
        } else if (route instanceof BaseMviViewModel.Route.Dismiss) {
            // A Dismiss route opens the menu.
            openMenu();
        }
    }

    private void applyOrientation(int orientation) {
        View v = getView();
        if (v != null) {
            if (ptzSideView != null) {
                // The PTZ side view shows only in portrait and only while the PTZ panel is not
                // visible.
                ViewUtils.setVisible((ptzPanel == null || !ptzPanel.isPanelVisible()) && orientation == Configuration.ORIENTATION_PORTRAIT, ptzSideView);
            }

            videoScreenController.setHeight((int) getResources().getDimension(R.dimen.video_height), orientation == Configuration.ORIENTATION_PORTRAIT);

            toolbar.setVisibility(orientation == Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);

            // Landscape hides the system bars. The sticky immersive flag is added on API 19 and
            // above, and portrait passes 0, which clears every flag set before.
            int flags = 0;
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                if (Build.VERSION.SDK_INT >= 19) {
                    flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                }
            }

            v.setSystemUiVisibility(flags);

            videoViewModel.reshowPttHelpIfShown();
        }

        // The controllers exist only after SetupCamera, so before a camera is known the
        // orientation reaches only the views above.
        if (camera != null) {
            positionChangeHandler.setVisibilityMode(orientation);
            videoControls.setMode(orientation);
            prevNextController.onIndexChanged(orientation);
            timeLineController.selectRangeType(orientation);
            videoEventsController.refreshEvents(orientation);
        }

        // Landscape always hides the snapshot button. Portrait may show it again, but only before
        // playback has started.
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            if (archiveButton != null)
                archiveButton.setVisibility(View.GONE);
        } else if (!videoScreenController.isStarted()) {
            updateSnapshotButton();
        }

        updateSpeedOptions();

        ptzViewModel.setFocusAuto(orientation);
    }

    @Override
    public void onStopped() {
        shouldPlay = false;
    }

    @Override
    public void onPlaying() {
        updateSpeedOptions();
        seekThrottle.reset();
    }

    @Override
    public void onBlocked() {
    }

    @Override
    public void onPause2() {
        updateSpeedOptions();
        seekThrottle.reset();
    }


    // Formats a speed factor like "2x", dropping trailing zeros and the decimal separator
    @NonNull
    private static String formatSpeed(double speed) {
        // %g prints six significant digits, for example 2.0 as "2.00000" and 1.5 as "1.50000".
        // Digits and separators follow the default locale.
        String result = String.format(Locale.getDefault(), "%g", speed);
        char[] chars = result.toCharArray();

        int i;
        for (i = chars.length - 1; i >= 0; i--) {
            char c = chars[i];
            // Scanning from the end skips zeros. On reaching the separator it steps past it:
            // "2.00000" keeps "2" and gives "2x", while "1.50000" stops at '5' and gives "1.5x".
            if (!Character.isDigit(c)) {
                i--;
                break;
            }
            if (c == '0') {
                continue;
            }
            break;
        }
        return result.substring(0, i + 1) + 'x';
    }

    private void initControllers(@NonNull String cameraUid) {
        View root = getView();
        if (root == null)
            return;

        // Each call builds new position, controls, prev/next, timeline and events controllers for
        // the camera uid. They all share eventNotifier, and each is bound to views of the current
        // root.
        positionChangeHandler = new PositionChangeHandler(eventNotifier, viewToggle, this);
        if (liveModeButton == null)
            liveModeButton = new LiveModeButton(eventNotifier, true);

        com.octo.android.robospice.SpiceManager spiceManager = getSpiceManager();

        videoControls = new VideoControls(
                camerasApi,
                sessionState,
                fragmentCacheRegistry,
                eventCacheRegistry,
                eventNotifier,
                spiceManager,
                cameraUid,
                eventRepository,
                fragmentsSource,
                cameraRepository,
                imageLoader);

        prevNextController = new PrevNextController(sessionState, eventCacheRegistry, eventNotifier, cameraUid, eventRepository, cameraRepository, imageLoader);

        timeLineController = new TimeLineController(camerasApi, sessionState, fragmentCacheRegistry, eventCacheRegistry, eventNotifier, spiceManager, cameraUid,
                1, fragmentsSource);

        videoEventsController = new VideoEventsController(requireContext(), camerasApi, sessionState, eventCacheRegistry, eventNotifier, cameraUid, cameraRepository, imageLoader);

        positionChangeHandler.bind(videoScreenController, root);
        videoControls.bindViews(root, this);
        prevNextController.bind(root, R.id.play_older_button, R.id.play_recently_button);
        timeLineController.bindView(root, R.id.main_timeline);
        videoEventsController.initialize(root, this);
        liveModeButton.bindButton(root, R.id.btn_live_mode);
    }

    @Override
    public void showMessageRes(@StringRes int resId) {
        Activity activity = getActivity();
        if (activity != null) {
            // Pauses through stopRunnable on the UI thread, then replaces any visible dialog with
            // the error dialog. PlaybackTracker calls this from onPlayerError.
            activity.runOnUiThread(stopRunnable);
        }
        removeDialogs(getChildFragmentManager());
        ErrorDialog.newInstance(resId).showIfNotVisible(getChildFragmentManager());
    }

    public void showProblem(@Nullable String errorMessage) {

        // Same pause as the error path, but shows ProblemDialog with a free-form message.
        shouldPlay = false;
        videoScreenController.pause();
        removeDialogs(getChildFragmentManager());
        ProblemDialog.newInstance(errorMessage).showIfNotVisible(getChildFragmentManager());
    }

    @Override
    public void onEventRemoved(@NonNull EventItem item) {
        videoEventsController.hideEventItem(item);
    }

    @Override
    public void onHideClicked() {
        if (ptzPanel != null && !ptzPanel.getAnimated()) {
            // Ignored while the PTZ panel is animating.
            ptzViewModel.onResume();
        }
    }

    public void sendFeedback(@Nullable String message) {
        videoViewModel.sendFeedback(getString(R.string.feedback_message), message);
    }

    @Override
    public void onUtokenChanged(@Nullable String logUtoken) {
        // With archive access, playback restarts from the current position. Without it, the start
        // is cleared. Either way startPlayback runs again.
        if (camera != null && camera.isInNormalState(sessionState.getSpeed()) && RolePermissions.canWatchArchive(sessionState)) {
            Double position = videoScreenController.getPosition();
            if (position != null) {
                videoScreenController.setStart2(TimeUtils2.secondsToDateTime(position));
            }
        } else {
            videoScreenController.setStart2(null);
        }
        videoScreenController.startPlayback();
    }

    @Override
    public void onEventSelected(@NonNull EventItem event) {
        videoEventsController.scrollToItem(event);
    }

    @Override
    public void onDateSelected(@NonNull DateTime date) {
        videoEventsController.setDay(date);
        // Positions in the first five seconds of a day are moved to the fifth second: 00:00:02
        // becomes 00:00:05, while 00:00:07 is left as it is.
        eventNotifier.notifyPositionChanged(
                date.getSecondOfDay() < 5 ? date.secondOfDay().setCopy(5) : date,
                PositionAction.CALENDAR, ActionFlag.NONE);
    }


    private void applyContentState(ViewState.ContentState s) {
        // The panel's controls are configured only when it is to be shown. Hiding just runs the
        // fade-out.
        if (ptzPanel != null) {
            boolean visible = s.getShowPtzPanel();
            if (visible) {
                ptzPanel.setPanVisible(s.getPtzPanEnabled());
                ptzPanel.setTiltVisible(s.getPtzTiltEnabled());
                ptzPanel.setZoomVisible(s.getPtzZoomEnabled());
                ptzPanel.setRewindVisible(s.getPtzRewindEnabled());
                ptzPanel.setZoomMax(s.getPtzZoomMax());
                // Hands the value of the panel's left control to the PTZ view model as its speed.
                ptzViewModel.setSpeed(ptzPanel.getLeftValue());
                feedbackText.setText(null);
                ptzPanel.setFocusVisible(s.getFocusEnabled());
            }
            animatePtzPanel(visible, s.getPtzPanelUseAnimation());
        }
    }

    private void applyViewState(ViewState viewState) {

        if (viewState instanceof ViewState.ContentState) {

            ViewState.ContentState s = (ViewState.ContentState) viewState;
            // hideAllPtz hides the whole PTZ layout and skips the panel and control updates.
            boolean hideAllPtz = s.getHideAllPtz();

            ViewUtils.setVisible(!hideAllPtz, ptzPanelLayout);

            if (!hideAllPtz) {
                applyContentState(s);
                animateControls(s);
            }

        } else if (viewState instanceof ViewState.LoadingState) {

            if (ptzPanel != null)
                ptzPanel.setLoading(((ViewState.LoadingState) viewState).isLoading());

        } else if (viewState instanceof ViewState.ErrorState) {

            Throwable error = ((ViewState.ErrorState) viewState).getError();

            // Lock errors appear inside the panel. Permission errors produce no message, and every
            // other error appears as a notice.
            if (error instanceof LockException) {

                if (ptzPanel != null) {
                    ptzPanel.setError(((LockException) error).getMessage());
                }

            } else if (!(error instanceof PtzPermissionException)) {

                if (error instanceof EmptyCameraPositionNameException) {
                    showNotice(((EmptyCameraPositionNameException) error).getMessage());
                } else {
                    showNotice(error.getMessage());
                }

            }
        }
    }

    @Override
    public void onPlay() {
        // Posted to the main thread. It applies the chosen speed, refreshes the controls, checks
        // connectivity and updates the PTZ model with the loaded flag.
        handler.post(() -> {
            videoScreenController.setSpeed2(playbackSpeed);
            updateSpeedOptions();
            seekThrottle.reset();
            networkStateMonitor.checkConnectivity();
            ptzViewModel.setCamera(camera, videoScreenController.isLoaded(), true, false);
        });
    }

    @Override
    public void onTimeUpdate(DateTime now, boolean inNoArchiveRange) {
        // Every player time update is broadcast as a PLAYER_TICK. Its flag comes from whether the
        // time lies in a range without archive.
        ActionFlag flag = ActionFlag.getForLive(inNoArchiveRange);
        eventNotifier.notifyPositionChanged(now, PositionAction.PLAYER_TICK, flag);
    }

    /**
     * Public entry for a start position in seconds. It also sets the play flag and resets the
     * speed to 1.
     */
    public void setStartPosition(@Nullable Double position) {
        shouldPlay = true;
        playbackSpeed = 1;
        startTime = position;
    }

    @Override
    public void onUpdown(int index2, @NotNull PtzControlPanel.PtzListener.PtzUpdown updown2) {
        ptzViewModel.onPtzValueChanged(index2, updown2);
    }

    @Override
    public void onDirectionChanged(@NotNull DirectionalView.OnDirectionListener.PtzDirection direction) {
        ptzViewModel.onPtzDirectionPressed(direction);
    }

    @Override
    public void onFocusChanged(@NotNull String mode) {
        ptzViewModel.onPtzFocusPressed(mode);
    }

    private void animateLoadingIndicator(boolean b) {
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        // Fades only on a change of state. The indicator becomes GONE once the fade-out ends, so
        // it stays on screen while it fades.
        if (b) {
            if (loadingIndicator.getVisibility() != View.VISIBLE) {
                Animation a = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                loadingIndicator.startAnimation(a);
                loadingIndicator.setVisibility(View.VISIBLE);
            }
        } else {
            if (loadingIndicator.getVisibility() == View.VISIBLE) {
                Animation a = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
                a.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        loadingIndicator.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                loadingIndicator.startAnimation(a);
            }
        }
    }

    private void animateControls(ViewState.ContentState s) {

        boolean showPtzPanel = s.getShowPtzPanel();
        boolean showSavePosition = s.getShowPtzSavePositionCameraPanel();
        boolean savePositionMode = s.getPtzEnabledEditPositionName();
        boolean animate = s.getPtzActionUseAnimation();

        // The text field is enabled only in save-position mode.
        ViewUtils.setEnabledRecursive(savePositionMode, feedbackText);

        // The manage-camera controls fade in only when neither save mode nor the PTZ panel is
        // active. The live controls fade in only with the PTZ panel outside save mode. A zero
        // duration applies the end state immediately.
        if (showSavePosition) {

            YoYo.AnimationComposer animationController = YoYo.with(!savePositionMode && !showPtzPanel ? Techniques.FadeIn : Techniques.FadeOut)
                    .duration(animate ? 300 : 0)
                    .onStart(a1 -> {
                        if (!showPtzPanel) {
                            ViewUtils.show(controlsLayout);
                        }
                    })
                    .onEnd(a1 -> {
                        if (savePositionMode || showPtzPanel) {
                            ViewUtils.hide(controlsLayout);
                        }
                    });
            animationController.playOn(controlsLayout);

            animationController = YoYo.with(!savePositionMode && showPtzPanel ? Techniques.FadeIn : Techniques.FadeOut)
                    .duration(animate ? 300 : 0)
                    .onStart(a1 -> {
                        if (!savePositionMode && showPtzPanel) {
                            ViewUtils.show(liveControlsLayout);
                        }
                    })
                    .onEnd(a1 -> {
                        if (savePositionMode || !showPtzPanel) {
                            ViewUtils.hide(liveControlsLayout);
                        }
                    });
            animationController.playOn(liveControlsLayout);
        }

        YoYo.with(savePositionMode ? Techniques.FadeIn : Techniques.FadeOut)
                .duration(animate ? 300 : 0)
                .onStart(a1 -> {
                    if (savePositionMode) {
                        ViewUtils.show(feedbackText);
                    }
                })
                .onEnd(a1 -> {
                    if (!savePositionMode) {
                        ViewUtils.hide(feedbackText);
                    }
                }).playOn(feedbackText);

        // Invalidating the options menu makes onCreateOptionsMenu run again with the new
        // save-position mode.
        if (s.getInvalidateOptionsMenu()) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.invalidateOptionsMenu();
            }
        }
    }

    private void animatePtzPanel(boolean show, boolean animation) {

        if (ptzPanel == null) {
            return;
        }

        YoYo.with(show ? Techniques.FadeIn : Techniques.FadeOut)
                .duration(animation ? 300 : 0)
                .onStart(a -> {
                    // The animated flag is true for the whole fade, which is what the ptz_button
                    // click and onHideClicked check before acting.
                    ptzPanel.setAnimated(true);
                    if (show) {
                        ViewUtils.show(ptzPanel);
                    }
                })
                .onEnd(a -> {
                    ptzPanel.setAnimated(false);
                    if (!show)
                        ViewUtils.hide(ptzPanel);
                })
                .playOn(ptzPanel);

        if (timeLineController != null) {
            timeLineController.animateVisibility(show, animation);
        }
        if (positionChangeHandler != null) {
            positionChangeHandler.animateVisibility(show, animation);
        }
        // The speed menu and the PTZ side view fade the opposite way to the panel, so they make
        // room while the panel is shown.
        YoYo.with(!show ? Techniques.FadeIn : Techniques.FadeOut)
                .duration(animation ? 300 : 0)
                .onStart(a -> {
                    if (!show) {
                        ViewUtils.show(speedMenu);
                    }
                })
                .onEnd(a -> {
                    if (show) {
                        ViewUtils.hide(speedMenu);
                    }
                })
                .playOn(speedMenu);

        YoYo.with(!show ? Techniques.FadeIn : Techniques.FadeOut)
                .duration(animation ? 300 : 0)
                .onStart(a -> {
                    if (!show) {
                        ViewUtils.show(ptzSideView);
                    }
                })
                .onEnd(a -> {
                    if (show) {
                        ViewUtils.hide(ptzSideView);
                    }
                })
                .playOn(ptzSideView);
    }

    private void applyUiState(@NonNull VideoViewState s) {
        // States without a camera are ignored.
        if (s.getCamera() == null) return;

        // The cloud and recorder buttons appear only when DVR is available and the recorder
        // feature toggle is on.
        ViewUtils.setVisible(s.isDvrAvailable() && featureToggleRepository.isToggleEnabled(FeatureToggle.RECORDER),
                cloudButton, recorderButton);

        if (s.isDvrAvailable()) {

            MenuItem item = toolbar.getMenu().findItem(R.id.manual_mode_button);

            // CLOUD input enables the speed menu, shows the recorder warning and offers manual
            // mode. RECORDER input does the opposite. The selected input's button gets the
            // selected tint.
            if (s.getPlayerInput().equals(PlayerInput.CLOUD)) {
                ViewUtils.tintImage(cloudButton, R.color.player_input_selected);
                ViewUtils.setEnabledRecursive(true, speedMenu);
                ViewUtils.setVisible(true, recorderPanel);
                if (item != null) {
                    item.setVisible(true);
                }
            } else {
                ViewUtils.tintImage(cloudButton, R.color.player_input_unselected);
            }

            if (s.getPlayerInput().equals(PlayerInput.RECORDER)) {
                ViewUtils.tintImage(recorderButton, R.color.player_input_selected);
                ViewUtils.setEnabledRecursive(false, speedMenu);
                ViewUtils.setVisible(false, recorderPanel);
                if (item != null) {
                    item.setVisible(false);
                }
            } else {
                ViewUtils.tintImage(recorderButton, R.color.player_input_unselected);
            }
        }

        ViewUtils.setVisible(!s.isNoCameras(), cameraContentView);
        ViewUtils.setVisible(s.isNoCameras(), noCamerasText);
        // Called for every state emission. Any previous dialog is dismissed first, so an unchanged
        // dialog state builds and shows a new dialog each time.
        showErrorDialog(s.getDialog());

        updateQuickHelp(s.getPttHelp());
        animateLoadingIndicator(s.getPttToast());

        lowTrafficButton.setClickable(s.isLowTrafficButtonClickable());
        lowTrafficLiveButton.setClickable(s.isLowTrafficButtonClickable());
    }

    private void showErrorDialog(@Nullable VideoViewState.Dialog dialogState) {

        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        if (dialogState == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme);

        if (dialogState instanceof VideoViewState.Dialog.Loading) {

            builder.setCancelable(false)
                    .setMessage(R.string.ptz_dialog_ptt_stream_error)
                    .setPositiveButton(R.string.action_retry, (dialogInterface, b) -> videoViewModel.resetAndReload())
                    .setNegativeButton(R.string.pager_live, (dialogInterface, b) -> videoViewModel.onLiveStart());

            dialog = builder.create();

        } else if (dialogState instanceof VideoViewState.Dialog.RecordAudioPermissionDenied) {

            // The Builder keeps only the last positive button, so the retry button set here is
            // replaced by the settings or explanation button chosen below.
            builder.setCancelable(false).setMessage(R.string.permission_description_record_audio_ptt)
                    .setPositiveButton(R.string.action_retry, (dialogInterface, b) -> videoViewModel.resetAndReload());

            if (((VideoViewState.Dialog.RecordAudioPermissionDenied) dialogState).isForever()) {
                builder.setPositiveButton(R.string.ptz_action_settings, (dialogInterface, b) -> videoViewModel.onCameraTapped());
            } else {
                builder.setPositiveButton(R.string.permission_explanation_button_text, (dialogInterface, b) -> videoViewModel.onAlwaysOnTap());
            }

            dialog = builder.create();
        } else if (dialogState instanceof VideoViewState.Dialog.Hide) {

            builder.setCancelable(false).setMessage(R.string.dialog_hide_service).setTitle(R.string.dialog_hide_service_title)
                    .setPositiveButton(android.R.string.ok, (dialogInterface, b) -> videoViewModel.onAlwaysOnTap());
            dialog = builder.create();

        } else if (dialogState instanceof VideoViewState.Dialog.Empty) {

            builder.setCancelable(false).setMessage(R.string.dialog_empty_service).setTitle(R.string.dialog_empty_service_title)
                    .setPositiveButton(android.R.string.ok, (dialogInterface, b) -> videoViewModel.onAlwaysOnTap());
            dialog = builder.create();
        } else if (dialogState instanceof VideoViewState.Dialog.FeedbackEmpty
                || dialogState instanceof VideoViewState.Dialog.FeedbackSent) {
            // The two feedback outcomes share one dialog and differ only in message. Unlike the
            // others, these dialogs can be cancelled.
            builder.setMessage(dialogState instanceof VideoViewState.Dialog.FeedbackSent
                    ? R.string.feedback_sent : R.string.feedback_empty)
                    .setPositiveButton(android.R.string.ok, (dialogInterface, b) -> videoViewModel.dismissDialog());
            dialog = builder.create();
        }

        if (dialog != null) {
            dialog.show();
        }
    }

    private void handleControlEvent(VideoControlEvent action) {
        // Read once into a local, and nothing is done if the panel is absent.
        PtzControlPanel v = ptzPanel;
        if (v == null) {
            return;
        }

        if (action instanceof ToggleRewindControl) {
            v.setRewindVisible(((ToggleRewindControl) action).isShow());
        } else if (action instanceof UpdateTimeControl) {
            v.setTotalTime(((UpdateTimeControl) action).getSeconds());
        } else if (action instanceof EnabledTimeLine) {
            timeLineController.setTimelineEnabled(((EnabledTimeLine) action).isEnabled());
        }
    }

    private void handleVideoEvent(@NonNull VideoEvent action) {
        // Dispatches one-off events from the view model. Several reuse names for other work: Pause
        // and Play request the audio and storage permissions, Mute opens the cast intent, Reload
        // takes a screenshot, and Back and Refresh both open the cameras screen.
        if (action instanceof VideoEvent.ShowCalendarDialog) {
            final VideoEvent.ShowCalendarDialog event = (VideoEvent.ShowCalendarDialog) action;
            CameraType cameraType = camera;
            if (cameraType != null) {
                PortraitCalendarDialog.newInstance(event.getCameraUid(), positionDateTime.withZone(cameraType.getTimeZone()), event.getPlayerInput())
                        .showIfNotVisible(getChildFragmentManager());
            }
        } else if (action instanceof VideoEvent.SetupCamera) {
            handleSetupCamera((VideoEvent.SetupCamera) action);
        } else if (action instanceof VideoEvent.StartCamera) {
            handleStartCamera((VideoEvent.StartCamera) action);
        } else if (action instanceof VideoEvent.OpenManageArchive) {
            ManageArchiveActivity.startForCamera(requireContext(), sessionState, ((VideoEvent.OpenManageArchive) action).getCameraUid());
        } else if (action instanceof VideoEvent.HandleBookmarkCreated) {
            ToastHelper.showToast(requireContext(), R.string.message_got_snapshot);
            videoEventsController.insertBookmark(new BookmarkItem(sessionState, ((VideoEvent.HandleBookmarkCreated) action).getBookmark()));
        } else if (action instanceof VideoEvent.ShowErrorMessage) {
            VideoEvent.ShowErrorMessage error = (VideoEvent.ShowErrorMessage) action;
            // Only dialog-type errors are shown; other ShowErrorMessage events are dropped here.
            if (error.isDialog()) {
                DialogOptions options = new DurationErrorOptions();
                options.setMessage(error.getErrorMessage());
                new BaseDialog().setOptions(options).showIfNotVisible(getChildFragmentManager());
            }
        } else if (action instanceof VideoEvent.Back) {
            startActivity(CamerasIntent.createCamerasIntent(requireContext()));
        } else if (action instanceof VideoEvent.Pause) {
            requestAudioPermission();
        } else if (action instanceof VideoEvent.Play) {
            requestStoragePermission();
        } else if (action instanceof VideoEvent.Mute) {
            Context context = getContext();
            if (context != null)
                castHelper.openIntent(context);
        } else if (action instanceof VideoEvent.ErrorMessage) {
            super.showNotice(((VideoEvent.ErrorMessage) action).getErrorMessage());
        } else if (action instanceof VideoEvent.UpdateCameraMode) {
            // A mode change replaces the camera, recomputes PTT and playback, and jumps to live.
            camera = ((VideoEvent.UpdateCameraMode) action).getCamera();
            updatePttControls();
            seekToLive();
        } else if (action instanceof VideoEvent.RefreshState) {
            // A refresh replaces the camera, updates the title and low-traffic state, lets the
            // events list load more if it is at its end, and recomputes the controls.
            camera = ((VideoEvent.RefreshState) action).getCamera();
            updateTitleAndLowTraffic();
            if (videoEventsController != null) {
                videoEventsController.loadMoreIfAtEnd();
            }
            updateSpeedOptions();
        } else if (action instanceof VideoEvent.Reload) {
            videoViewModel.takeScreenshot(videoScreenController.getPosition());
        } else if (action instanceof VideoEvent.Refresh) {
            startActivity(CamerasIntent.createCamerasIntent(requireContext()));
        } else if (action instanceof VideoEvent.SetScreamerToken) {
            handleSetScreamerToken((VideoEvent.SetScreamerToken) action);
        } else if (action instanceof VideoEvent.HandleFragmentRequest) {
            // Fragment lists requested by the day search come back here.
            playbackTracker.applyPlayRange((VideoEvent.HandleFragmentRequest) action);
        } else if (action instanceof VideoEvent.Exit) {
            // the swipe-up broadcast: a bookmark at the current position
            videoViewModel.createBookmark(videoScreenController.getPosition());
        } else if (action instanceof VideoEvent.Close) {
            // Close makes the cloud indicator flash.
            blinkView.flash();
        } else if (action instanceof VideoEvent.Retry) {
            showWarningRes(R.string.warning_unstable_connection);
        }
    }

    private void handleSetScreamerToken(@NonNull VideoEvent.SetScreamerToken action) {
        // Both tokens are set before startStream, so the stream starts with the new values.
        if (videoScreenController != null) {
            videoScreenController.setToken2(action.getStreamerToken());
            videoScreenController.setUtoken2(action.getUToken());
            videoScreenController.startStream();
        }
    }

    private void handleSetupCamera(@NonNull VideoEvent.SetupCamera action) {
        CameraType camera = action.getCameraType();
        // The controllers are built only when the uid is non-null. Without them, a later
        // StartCamera does nothing.
        this.camera = camera;
        cameraUid = camera.getUid();
        if (camera.getUid() != null) {
            initControllers(camera.getUid());
            toolbar.setTitle(camera.getName());
            videoScreenController.applyCamera(sessionState, camera);
            TimeZone timeZone = camera.getTimeZone().toTimeZone();
            // Sets the shared date formats to the camera's time zone.
            MONTH_FORMAT.setTimeZone(timeZone);
            DAY_FORMAT.setTimeZone(timeZone);
            ptzViewModel.setCamera(camera, videoScreenController.isLoaded(), true, false);
        }
    }

    private void handleStartCamera(@NonNull VideoEvent.StartCamera action) {

        // Needs every controller from initControllers. Before SetupCamera has built them, the
        // event is ignored.
        boolean created = (videoScreenController != null
                && videoControls != null
                && prevNextController != null
                && timeLineController != null
                && videoEventsController != null);

        if (!created) {
            return;
        }

        DateTime startTime = action.getStartDateTime();

        // The same start time goes to the player, the controls and prev/next. The timeline and
        // events list use the position time instead.
        videoScreenController.setStart2(startTime);
        videoControls.seekToTime(startTime);
        prevNextController.setPosition(startTime);
        timeLineController.setTimeRange(action.getPositionDateTime(), action.getTimeLinePreferences());
        videoEventsController.setDay(action.getPositionDateTime());

        // The title, the low-traffic state and the orientation layout are then brought up to date
        // for the newly positioned camera.
        updateTitleAndLowTraffic();

        applyOrientation(getResources().getConfiguration().orientation);
    }

    private void updateQuickHelp(boolean show) {
        View view = getView();
        if (view == null) {
            return;
        }
        View rootView = view.getRootView();
        if (!(rootView instanceof ViewGroup)) {
            return;
        }
        ViewGroup root = (ViewGroup) rootView;
        View helpView = root.findViewById(R.id.pttQuickHelpRoot);
        // A view found by the pttQuickHelpRoot id is removed before a new PTTQuickHelpView is
        // added. The player stays hidden while the overlay is up, and tapping the overlay clears
        // the flag again.
        if (show) {
            if (helpView != null) {
                helpView.setOnClickListener(null);
                root.removeView(helpView);
                videoControls.showPlayer();
            }
            PTTQuickHelpView pttHelpView = new PTTQuickHelpView(getContext());
            pttHelpView.setOnClickListener(v -> videoViewModel.setPttHelpShown(false));
            root.addView(pttHelpView);
            videoControls.hidePlayer();
        } else if (helpView != null) {
            helpView.setOnClickListener(null);
            root.removeView(helpView);
            videoControls.showPlayer();
        }
    }

    /**
     * Handles player errors and runs a forward search over whole days for recorded fragments.
     * pendingDate is the start of the next day to query, null when idle. It is guarded by this
     * object's monitor, and view-model calls are made outside the lock.
     */
    private class PlaybackTracker implements VideoPlayer.OnPlayerErrorListener {

        private DateTime pendingDate;

        // Requests the fragments of the day that starts at the pending date
        private void seekNextDay() {
            TimeRange range;
            synchronized (this) {
                DateTime current = pendingDate;
                if (current == null) {
                    return;
                }
                // Moves the window one day ahead: a pending time of 10:00 on day D requests D
                // 10:00 to D+1 10:00 and leaves D+1 10:00 pending.
                pendingDate = current.plusDays(1);
                range = new TimeRange(current, pendingDate);
            }
            videoViewModel.getFragments(range);
        }


        private synchronized void clearPending() {
            pendingDate = null;
        }

        final void applyPlayRange(@NonNull final VideoEvent.HandleFragmentRequest result) {
            // A failed request ends the search.
            if (!result.isSuccess()) {
                playbackTracker.clearPending();
                return;
            }

            if (pendingDate != null && result.getCameraFragmentList() != null) {
                for (CameraFragmentType fragment : result.getCameraFragmentList()) {
                    Double since = fragment.getSince();
                    // The first fragment with a since value above 0.1 stops the search and becomes
                    // a NAVIGATION position. The position listener then also clears pending.
                    if (since > 0.1) {
                        clearPending();
                        eventNotifier.notifyPositionChanged(TimeUtils2.secondsToDateTime(since),
                                PositionAction.NAVIGATION, ActionFlag.NONE);
                        return;
                    }
                }

                // Without a usable fragment the search goes on while the pending day still lies in
                // the past, and stops once it reaches now.
                if (pendingDate.isBeforeNow()) {
                    seekNextDay();
                } else {
                    clearPending();
                }
            }
        }

        @Override
        public void onPlayerError(VideoPlayer player, int what, int extra) {
            // Values of what and extra that have no case here are ignored. Stream-unavailable
            // reports are posted to the main handler, and case 1 jumps to live.
            switch (what) {
                case 27:
                    if (extra == -112) {
                        handler.post(() -> videoViewModel.onStreamUnavailable());
                    }
                    break;
                case 100:
                    switch (extra) {
                        case 1:
                            seekToLive();
                            break;
                        case 8193:
                            // When not loaded and a start above 0.1 exists, this extra starts a
                            // day search from that start.
                            if (!videoScreenController.isLoaded()) {
                                Double position = videoScreenController.getStart2();
                                if (position != null && position > 0.1) {
                                    setPendingDate(TimeUtils2.secondsToDateTime(position));
                                }
                            }
                            break;
                        case 16394:
                            handler.post(() -> videoViewModel.onStreamUnavailable());
                            break;
                        default:
                            // Any other extra under this what value makes the view model publish
                            // the camera uid.
                            videoViewModel.publishCameraUid();
                            break;
                    }
                    break;
                case 200:
                    switch (extra) {
                        case -8193:
                            // The three extras under this what value each map to their own error
                            // message through showMessageRes, which also pauses playback.
                            showMessageRes(R.string.error_intermittent_connection);
                            break;
                        case -4098:
                            showMessageRes(R.string.error_regular);
                            break;
                        case -4097:
                            showMessageRes(R.string.error_space_made);
                            break;
                    }
                    break;
            }
        }

        private void setPendingDate(DateTime date) {
            boolean start = false;
            // Only the first call starts a search. Calls made while a date is already pending are
            // ignored until clearPending or the end of the search.
            synchronized (this) {
                if (pendingDate == null) {
                    start = true;
                    pendingDate = date;
                }
            }
            if (start)
                seekNextDay();
        }
    }
}
