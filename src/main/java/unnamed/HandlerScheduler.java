/*
 * RxJava Scheduler that runs tasks on an Android Handler's thread. Each task is wrapped in a
 * DelayedRunnable, posted as a delayed Message that can be marked asynchronous, and returned as
 * its own Disposable. Workers set themselves as the message token, so dispose removes all their
 * pending messages in one call. Tasks scheduled directly on the scheduler carry no token and can
 * only be cancelled one by one.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

final class HandlerScheduler extends Scheduler {
    private final Handler handler;
    /**
     * When true, every posted Message is marked asynchronous, which lets it pass synchronization
     * barriers in the Looper queue.
     */
    private final boolean async;

    HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    @SuppressLint("NewApi")
    public Disposable scheduleDirect(Runnable run,
                                     long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        // A registered onSchedule hook may wrap the task here; the wrapped task is what gets
        // posted and run.
        run = RxJavaPlugins.onSchedule(run);

        DelayedRunnable delayed = new DelayedRunnable(handler, run);

        // The message's callback is the DelayedRunnable itself, which is what lets
        // removeCallbacks(delayed) find it later.
        Message message = Message.obtain(handler, delayed);
        if (async) {
            message.setAsynchronous(true);
        }
        // toMillis truncates, so a delay of 500 microseconds becomes 0 and the task runs at the
        // next dispatch.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return delayed;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    private static final class HandlerWorker extends Scheduler.Worker {
        private final Handler handler;
        private final boolean async;

        /**
         * Volatile so that a dispose on another thread is seen by schedule without locking.
         */
        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        @SuppressLint("NewApi")
        public Disposable schedule(Runnable run,
                                   long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // Returns before anything is posted, so a disposed worker queues no new messages.
            if (disposed) {
                return Disposables.disposed();
            }

            run = RxJavaPlugins.onSchedule(run);

            DelayedRunnable delayed = new DelayedRunnable(handler, run);

            Message message = Message.obtain(handler, delayed);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.
            if (async) {
                message.setAsynchronous(true);
            }
            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(delayed);
                return Disposables.disposed();
            }

            return delayed;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removes every pending message whose obj is this worker, including ones queued by
            // earlier schedule calls. A task already running is not stopped.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    private static final class DelayedRunnable implements Runnable, Disposable {
        private final Handler handler;
        private final Runnable task;
        private volatile boolean disposed; // Tracked solely for isDisposed().

        DelayedRunnable(Handler handler, Runnable task) {
            this.handler = handler;
            this.task = task;
        }

        @Override
        public void dispose() {
            // removeCallbacks only removes a task that is still queued; once run has started,
            // dispose cannot stop it.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                task.run();
            } catch (Throwable t) {
                // Anything the task throws goes to RxJavaPlugins.onError instead of being thrown
                // out of run.
                RxJavaPlugins.onError(t);
            }
        }
    }
}
