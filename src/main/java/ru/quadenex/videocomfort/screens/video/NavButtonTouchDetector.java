/*
 * Turns touches on a button into tap, hold-start, repeating hold-tick and hold-end callbacks on a
 * TouchHoldListener. A press moves the state from AWAIT to TAP and posts a delayed message on
 * HoldHandler. If the finger is still down when that message arrives, the state becomes HOLD, and
 * each tick posts the next repeat message. Releasing or cancelling removes pending messages and
 * reports a tap or a hold end, depending on the state reached. The view from the press is kept for
 * every callback until release.
 */
package ru.quadenex.videocomfort.screens.video;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

public class NavButtonTouchDetector implements View.OnTouchListener {
    private State state = State.AWAIT;
    private HoldHandler handler = new HoldHandler(this);
    private TouchHoldListener listener;
    private View view;
    public NavButtonTouchDetector() {
    }

    void setListener(TouchHoldListener listener) {
        this.listener = listener;
    }

    /**
     * Runs from the delayed hold message; a release in between has already reset the state to
     * AWAIT, so a late message starts no hold.
     */
    private void startHold() {
        if (state == State.TAP) {
            state = State.HOLD;
            notifyHoldStart();
            handler.scheduleRepeat();
        }
    }

    /**
     * With no listener the touch is not consumed. Down, up and cancel return true so the button
     * keeps receiving the rest of the gesture.
     */
    @Override public boolean onTouch(View v, MotionEvent event) {
        if (listener == null){
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (state == State.AWAIT) {
                    state = State.TAP;
                    view = v;
                    handler.scheduleHold();
                    v.setPressed(true);
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Messages are removed before reporting, so neither a pending hold start nor a
                // tick can arrive after the release callback.
                handler.cancelAll();
                if (state == State.TAP) {
                    notifyTap();
                }
                else if (state == State.HOLD) {
                    notifyHoldEnd();
                }

                state = State.AWAIT;
                view = null;
                v.setPressed(false);
                return true;
        }

        return false;
    }

    /**
     * Reschedules itself only while in HOLD, so the tick chain stops as soon as the state leaves
     * HOLD.
     */
    private void repeatHold() {
        if (state == State.HOLD) {
            notifyHoldTick();
            handler.scheduleRepeat();
        }
    }

    private void notifyTap() {
        if (null != listener) {
            listener.onTap(view);
        }
    }

    private void notifyHoldStart() {
        if (null != listener) {
            listener.onHoldStart(view);
        }
    }

    private void notifyHoldEnd() {
        if (null != listener) {
            listener.onHoldEnd(view);
        }
    }

    private void notifyHoldTick() {
        if (null != listener) {
            listener.onHoldTick(view);
        }
    }

    private enum State {
        AWAIT , TAP, HOLD
    }

    public interface TouchHoldListener {
        void onTap(View view);

        void onHoldStart(View v);

        void onHoldEnd(View v);

        void onHoldTick(View v);
    }

    private static class HoldHandler extends Handler {
        /**
         * Delay in milliseconds, used both from press to hold start and between ticks. With 1000,
         * the first tick comes about 2 s after the press and then about once a second.
         */
        private static final int REPEAT_THRESHOLD = 1000;
        private static final int MSG_REPEAT = 2;
        private static final int MSG_HOLD = 1;
        private final NavButtonTouchDetector detector;

        HoldHandler(NavButtonTouchDetector detector) {
            this.detector = detector;
        }

        public void cancelAll() {
            removeMessages(MSG_HOLD);
            removeMessages(MSG_REPEAT);
        }

        void scheduleHold() {
            sendEmptyMessageDelayed(MSG_HOLD, REPEAT_THRESHOLD);
        }

        public void scheduleRepeat() {
            sendEmptyMessageDelayed(MSG_REPEAT, REPEAT_THRESHOLD);
        }

        @Override public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HOLD:
                    detector.startHold();
                    break;
                case MSG_REPEAT:
                    detector.repeatHold();
                    break;
            }
        }
    }
}
