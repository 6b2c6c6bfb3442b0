package ru.quadenex.videocomfort.screens.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Dispatches current time on timeline.
 * <p>Each subscriber keeps a ref on the notifier.
 */
class EventNotifier {
    /**
     * Filled only by PositionListener constructors. Nothing here removes a single listener; only
     * clearListeners() empties the list.
     */
    private List<PositionListener> listeners = new ArrayList<>();

    void clearListeners() {
        listeners.clear();
    }

    /**
     * Every registered listener is called in registration order, including the one that
     * dispatched. newPosition may be null.
     */
    void notifyPositionChanged(@Nullable DateTime newPosition,
            OnPlayPositionChangedListener.PositionAction action,
            OnPlayPositionChangedListener.ActionFlag flag) {
        // Registering a listener from inside a callback changes the list while it is being
        // iterated, and ArrayList then throws ConcurrentModificationException.
        for (OnPlayPositionChangedListener listener : listeners)
            listener.onPositionChanged(newPosition, action, flag);
    }

    private void register(PositionListener listener) {
        listeners.add(listener);
    }

    interface Tagged {
    }

    abstract static class PositionListener implements OnPlayPositionChangedListener, Tagged {
        @NonNull
        private final EventNotifier notifier;

        PositionListener(@NonNull EventNotifier notifier) {
            this.notifier = notifier;
            this.notifier.register(this);
        }

        void dispatch(DateTime newPosition, PositionAction action, ActionFlag flag) {
            notifier.notifyPositionChanged(newPosition, action, flag);
        }
    }

    interface OnPlayPositionChangedListener {
        enum PositionAction {
            /**
             * Player current position changed.
             */
            PLAYER_TICK,
            /**
             * Time was selected by user tap on timeline.
             */
            TIMELINE_TAP,
            /**
             * Time selected by tap on calendar.
             */
            CALENDAR,
            /**
             * Time selected by tap on one of navigation buttons.
             */
            NAVIGATION_TAP,
            /**
             * Time selected by hold one of navigation buttons.
             */
            NAVIGATION,
            /**
             * Live mode turned on.
             */
            LIVE_MODE,
            /**
             * User stop tracking play time interacting with timeline.
             */
            STOP_TRACKING,
            /**
             * Time of a selected event.
             */
            SELECTED_EVENT
        }

        void onPositionChanged(DateTime newPosition, PositionAction action, ActionFlag actionFlag);

        enum ActionFlag {
            /**
             * No additional information.
             * Means normal time selection.
             */
            NONE(0),
            /**
             * Time selection started.
             */
            START(1),
            /**
             * Time selection finished.
             */
            END(2),
            /**
             * Position is live.
             */
            LIVE(4),
            /**
             * END_LIVE is END (2) | LIVE (4) = 6, so both isEnd() and isLive() return true for it.
             */
            END_LIVE(6),
            /**
             * Scale used by listeners must reset to default.
             */
            RESET_SCALE(8);

            /**
             * Bit mask. Every value except END_LIVE holds a single bit.
             */
            private int mFlags;

            ActionFlag(int i) {
                mFlags = i;
            }

            /**
             * True if any bit is shared. NONE (0) fails every check.
             */
            private boolean check(int flag) {
                return (flag & mFlags) != 0;
            }

            /**
             * Returns {@link #END} or {@link #END_LIVE}
             */
            public static ActionFlag getForEnd(boolean isLive) {
                return isLive ? END_LIVE : END;
            }

            /**
             * Returns {@link #LIVE} or {@link #NONE}
             */
            public static ActionFlag getForLive(boolean isLive) {
                return isLive ? LIVE : NONE;
            }

            /**
             * Example: END_LIVE.isStart() is 6 & 1 = 0, so false. END_LIVE.isEnd() is 6 & 2 = 2,
             * so true.
             */
            boolean isStart() {
                return check(START.mFlags);
            }

            boolean isEnd() {
                return check(END.mFlags);
            }

            boolean isLive() {
                return check(LIVE.mFlags);
            }

            boolean isResetScale() {
                return check(RESET_SCALE.mFlags);
            }
        }
    }
}
