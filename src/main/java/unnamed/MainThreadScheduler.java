package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The Android main thread as an Rx scheduler, under each name the app calls it by.
 */
public final class MainThreadScheduler {

    private MainThreadScheduler() {
    }

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler instance() {
        return get();
    }

    public static Scheduler main() {
        return get();
    }

    public static Scheduler mainThread() {
        return get();
    }
}
