/*
 * Wraps one view that, when tapped, tells the EventNotifier to jump playback to the current moment
 * in live mode. bindButton must run before any other method, because every setter and getter reads
 * the view that it looks up.
 */
package ru.quadenex.videocomfort.screens.video;

import android.view.View;

import org.joda.time.DateTime;

import ru.quadenex.core.utils.ViewUtils;

public class LiveModeButton {

    private EventNotifier notifier;
    private View button;

    public LiveModeButton(EventNotifier eventNotifier, boolean mIsReplay) {
        this.notifier = eventNotifier;
    }

    public void bindButton(View rootView, int id) {
        button = rootView.findViewById(id);

        button.setOnClickListener(v -> {
            notifier.notifyPositionChanged(DateTime.now(),
                    EventNotifier.OnPlayPositionChangedListener.PositionAction.LIVE_MODE,
                    EventNotifier.OnPlayPositionChangedListener.ActionFlag.LIVE);
        });
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the button keeps its layout space;
     * setButtonVisibility passes any raw visibility constant through unchanged.
     */
    public void setButtonVisible(boolean visible) {
        button.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public boolean isButtonEnabled() {
        return button.isEnabled();
    }

    public void setButtonEnabled(boolean enabled) {
        ViewUtils.setEnabledRecursive(enabled, new View[]{button});
    }

    public void setButtonVisibility(int visible) {
        button.setVisibility(visible);
    }
}
