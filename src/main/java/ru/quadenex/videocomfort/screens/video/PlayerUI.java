/*
 * Player control overlay that shows or hides five child panels together as an active flag changes,
 * and hides them again 5 s after the last interaction. Touches go to the children first. While a
 * child handles a gesture the hide timer is cancelled, and it restarts when that gesture ends.
 * Touches no child takes go to a gesture detector only while active, where a single tap hides the
 * controls; while inactive they stay unhandled for the parent. System window insets are applied
 * only when the system UI is not fullscreen, and are dropped on a change to any orientation other
 * than landscape.
 */
package ru.quadenex.videocomfort.screens.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.GestureDetectorCompat;

import java.util.ArrayList;
import java.util.List;

import ru.quadenex.videocomfort.R;

public class PlayerUI extends RelativeLayout {
    private boolean active;
    private GestureDetectorCompat gestureDetector;
    private List<View> controlledViews;
    private boolean systemInsetsEnabled;
    private Runnable hideRunnable = new Runnable() {
        @Override public void run() {
            setActive(false);
        }
    };
    private boolean autoHideEnabled = true;
    public PlayerUI(Context context) {
        super(context);
        init(context);
    }

    /**
     * Cancels first, so at most one hide is pending and each call restarts the full 5 s count.
     */
    private void scheduleAutoHide() {
        cancelAutoHide();
        if (autoHideEnabled && isActive()) {
            postDelayed(hideRunnable, 5000L);
        }
    }

    private void cancelAutoHide() {
        removeCallbacks(hideRunnable);
    }

    private void setChildrenVisibility(int visibility) {
        for (View child : controlledViews) {
            // Disabled children stay hidden when the controls are shown, so a disabled panel stays
            // out of view until it is enabled and the controls are shown again.
            if (visibility == VISIBLE && !child.isEnabled())
                continue;

            child.setVisibility(visibility);
        }
    }

    public void disableAutoHide() {
        autoHideEnabled = false;
        cancelAutoHide();
    }


    public void enableAutoHide() {
        autoHideEnabled = true;
        scheduleAutoHide();
    }
    public void toggleActive() {
        setActive(!isActive());
    }

    @Override public boolean dispatchTouchEvent(MotionEvent event) {
        boolean dispatch = super.dispatchTouchEvent(event);

        // No child took the event. While inactive it is left unhandled, so the parent can react.
        if (!dispatch) {
            if (isActive()) {
                // The detector's onDown returns true, which claims the gesture so the later up
                // event reaches it and onSingleTapUp can hide the controls.
                dispatch = gestureDetector.onTouchEvent(event);
                scheduleAutoHide();
            }
        }
        else {
            // A child is handling the gesture, so the timer is held off during it and restarted on
            // release or cancel.
            switch(event.getActionMasked()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    scheduleAutoHide();
                    break;
                default:
                    cancelAutoHide();
            }
        }

        return dispatch;
    }

    @Override protected boolean fitSystemWindows(Rect insets) {
        if (!systemInsetsEnabled) {
            // Zeroed insets make the superclass apply no padding, so the content extends under the
            // system bars.
            insets.set(0, 0, 0, 0);
        }

        return super.fitSystemWindows(insets);
    }

    @Override protected void onConfigurationChanged(Configuration newConfig) {
        // Leaving landscape disables insets. Entering landscape doesn't enable them; only the
        // system UI visibility listener does.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            systemInsetsEnabled = false;
        }
        super.onConfigurationChanged(newConfig);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        // Repeated calls with the same value neither touch the children nor restart the timer.
        if (active != this.active) {
            this.active = active;
            if (this.active) {
                setChildrenVisibility(VISIBLE);
                scheduleAutoHide();
            } else {
                setChildrenVisibility(GONE);
                cancelAutoHide();
            }
        }
    }

    @Override public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Showing the view reactivates the controls and starts the timer; hiding it deactivates
        // them.
        setActive(visibility == VISIBLE);
    }

    private void init(Context context) {
        LayoutInflater inflater =
                (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_player_ui, this, true);

        controlledViews = new ArrayList<>();
        addControlledChild(R.id.topLeftPanel);
        addControlledChild(R.id.topRightPanel);
        addControlledChild(R.id.safeArea);
        addControlledChild(R.id.pttButton);
        addControlledChild(R.id.bottomPanel);

        gestureDetector = new GestureDetectorCompat(context,
                                                    new GestureDetector.SimpleOnGestureListener() {
                                                        @Override public boolean onDown(MotionEvent e) {
                                                            return true;
                                                        }

                                                        @Override public boolean onSingleTapUp(MotionEvent e) {
                                                            setActive(false);
                                                            return true;
                                                        }
                                                    });

        // Field initializers have run before init, so autoHideEnabled is already true and the
        // first 5 s hide is scheduled here.
        setActive(true);
        setOnSystemUiVisibilityChangeListener(new OnSystemUiVisibilityChangeListener() {
            @Override public void onSystemUiVisibilityChange(int v) {
                // Insets are enabled whenever the fullscreen flag is clear.
                systemInsetsEnabled = (v & SYSTEM_UI_FLAG_FULLSCREEN) == 0;
            }
        });
    }

    private void addControlledChild(int id) {
        View controlledChild = findViewById(id);
        if (null != controlledChild) {
            controlledViews.add(controlledChild);
        }
        else {
            // Every controlled id must exist in the inflated layout; a missing one fails
            // construction.
            throw new IllegalArgumentException("Could not find controlled child by id");
        }
    }

    public PlayerUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayerUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public PlayerUI(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
