/*
 * Translates position-change notifications into commands on a VideoScreenController. Most modes
 * restart playback from the reported time or from live. A NAVIGATION sequence suspends playback at
 * its start and resumes it at its end, and STOP_TRACKING pauses. The handler also shows or hides
 * the player_controls container, either directly or with a 300 ms fade. bind must run before any
 * notification or visibility call, since playerControls and container stay null until then.
 */
package ru.quadenex.videocomfort.screens.video;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import org.joda.time.DateTime;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.R;

class PositionChangeHandler extends EventNotifier.PositionListener {
    /**
     * Reattached to the controller whenever playback returns to live, and replaced with null on
     * STOP_TRACKING; the listener itself may be null.
     */
    @Nullable
    private View.OnClickListener clickListener;

    private VideoScreenController playerControls;
    private ViewToggle controlsDelegate;
    private ViewGroup container;

    PositionChangeHandler(
            EventNotifier notifier,
            ViewToggle controlsDelegate,
            @Nullable View.OnClickListener l) {
        super(notifier);
        this.controlsDelegate = controlsDelegate;
        clickListener = l;
    }

    void bind(VideoScreenController controller, View view) {
        playerControls = controller;
        container = view.findViewById(R.id.player_controls);
    }

    @Override
    public void onPositionChanged(
            DateTime time,
            EventNotifier.OnPlayPositionChangedListener.PositionAction mode,
            EventNotifier.OnPlayPositionChangedListener.ActionFlag streamInfo) {
        switch (mode) {
            // Ticks leave the controller untouched, so they never move the start or restart
            // playback.
            case PLAYER_TICK:
                break;
            case CALENDAR:
            case SELECTED_EVENT:
            case TIMELINE_TAP:
            case NAVIGATION_TAP:
                if (streamInfo.isResetScale()) {
                    playerControls.reset();
                }
                // A live flag discards the given time, because a null start stands for live
                // playback.
                playerControls.setStart2(streamInfo.isLive() ? null : time);
                playerControls.startPlayback();
                break;
            case NAVIGATION:
                // A NAVIGATION sequence runs start, any number of intermediate updates, then end.
                // Playback is paused and the toggle views are disabled for its duration.
                // Intermediate steps only move the start, and end restores everything before
                // playing.
                if (streamInfo.isStart()) {
                    playerControls.pause();
                    playerControls.setSuspended(true);
                    controlsDelegate.setViewsEnabled(false);
                } else if (streamInfo.isEnd()) {
                    controlsDelegate.setViewsEnabled(true);
                    playerControls.setSuspended(false);
                    playerControls.setStart2(streamInfo.isLive() ? null : time);
                    playerControls.startPlayback();
                    // The click listener is put back only when the sequence ends on live; a
                    // non-live end leaves the current one in place.
                    if (streamInfo.isLive()) {
                        playerControls.setClickListener(clickListener);
                    }
                } else {
                    playerControls.setStart2(time);
                }
                break;
            case LIVE_MODE:
                playerControls.reset();
                // The cast fixes which setStart2 signature receives the null.
                playerControls.setStart2((DateTime) null);
                playerControls.startPlayback();
                playerControls.setClickListener(clickListener);
                break;
            case STOP_TRACKING:
                playerControls.pause();
                playerControls.setClickListener((View.OnClickListener)null);
                break;
            default:
                throw new IllegalStateException("Not all modes are handled");
        }
    }

    /**
     * Only mode 1 shows the container; every other value removes it from layout with GONE.
     */
    public void setVisibilityMode(int mode) {
        container.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
    }

    public void animateVisibility(boolean dim, boolean animated) {
        if (animated) {
            Techniques technique = dim ? Techniques.FadeOut : Techniques.FadeIn;
            // A fade-in makes the container visible as it starts so the animation can be seen,
            // while a fade-out hides it only once it ends, after the fade has played.
            YoYo.with(technique)
                    .duration(300)
                    .onStart(animator -> {
                        if (!dim) {
                            ViewUtils.show(new View[]{container});
                        }
                    })
                    .onEnd(animator -> {
                        if (dim) {
                            ViewUtils.hide(new View[]{container});
                        }
                    })
                    .playOn(container);
        } else {
            ViewUtils.setVisible(!dim, new View[]{container});
        }
    }
}
