/*
 * Handler that runs one action after a fixed delay, restarting the delay on each scheduleDelayed
 * call. runNow fires the action at once and cancel drops the pending run. It posts to the Looper
 * of the thread that constructs it.
 */
package ru.quadenex.videocomfort.utility;

import android.os.Handler;
import android.os.Message;

public class DelayedAction
        extends Handler {
    private static final int MESSAGE_WHAT = DelayedAction.class.hashCode();

    private final long delayMillis;
    private final Runnable action;

    public DelayedAction(long delayMillis, Runnable action) {
        this.delayMillis = delayMillis;
        this.action = action;
    }

    public void runNow() {
        this.removeMessages(MESSAGE_WHAT);
        action.run();
    }

    public void scheduleDelayed() {
        // Removing first makes repeated calls push the run back instead of queuing several runs.
        this.removeMessages(MESSAGE_WHAT);
        sendEmptyMessageDelayed(MESSAGE_WHAT, delayMillis);
    }

    public void cancel() {
        this.removeMessages(MESSAGE_WHAT);
    }

    @Override
    public void handleMessage(Message msg) {
        runNow();
    }
}
