/*
 * Touch listener that turns raw MotionEvents into tap, long press and release callbacks. On finger
 * down it schedules a message on LongPressHandler for the system long-press timeout. If that
 * message is delivered first, it marks the long press and calls onLongPress, and the later up or
 * cancel reports onLongPressRelease instead of a tap. The listener and its handler share the
 * longPressTriggered flag. onTouch returns true for every event, so the whole gesture is consumed
 * by this listener.
 */
package ru.quadenex.videocomfort.utility;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class LongPressTouchListener
        implements View.OnTouchListener {

    private static final int longPressTimeout = ViewConfiguration.getLongPressTimeout();

    private LongPressCallbacks callbacks;
    /**
     * Built without a Looper argument, so it delivers on the thread that creates the listener.
     */
    private Handler longPressHandler = new LongPressHandler(this);
    private boolean longPressTriggered;

    public LongPressTouchListener(LongPressCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                longPressTriggered = false;
                longPressHandler.removeMessages(LongPressTouchListener.LongPressHandler.WHAT);
                // The deadline counts from the down time, not from now. With a down time of 5000
                // and a 400 ms timeout, the message fires at 5000 + 400 = 5400 unless it is
                // removed first.
                longPressHandler.sendEmptyMessageAtTime(
                        LongPressHandler.WHAT,
                        event.getDownTime() + longPressTimeout
                );
                callbacks.onTouchStart();
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement does not cancel the pending long press.
                return true;
            case MotionEvent.ACTION_UP:
                if (longPressTriggered) {
                    longPressTriggered = false;
                    callbacks.onLongPressRelease();
                } else {
                    callbacks.onTap();
                }
                longPressHandler.removeMessages(LongPressHandler.WHAT);
                callbacks.onTouchEnd();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (longPressTriggered) {
                    callbacks.onLongPressRelease();
                }
                cancelLongPress();
                callbacks.onTouchEnd();
                break;
            // A second finger only cancels the pending message. longPressTriggered is left as it
            // is, so the final up still reports either a tap or a release.
            case MotionEvent.ACTION_POINTER_DOWN:
                // there is more than one finger on the screen
                longPressHandler.removeMessages(LongPressHandler.WHAT);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // one finger was released, but there is at least one more left
                break;
            default:
                // ignore event
                break;
        }
        return true;
    }

    private void cancelLongPress() {
        longPressHandler.removeMessages(LongPressHandler.WHAT);
        longPressTriggered = false;
    }

    private static class LongPressHandler
            extends Handler {
        static final int WHAT = 2;
        private LongPressTouchListener owner;

        LongPressHandler(LongPressTouchListener owner) {
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT:
                    owner.longPressTriggered = true;
                    owner.callbacks.onLongPress();
                    break;
                default:
                    throw new RuntimeException("Unknown message " + msg);
            }
        }
    }

    public interface LongPressCallbacks {
        void onTap();

        void onTouchStart();

        void onTouchEnd();

        void onLongPress();

        void onLongPressRelease();
    }
}
