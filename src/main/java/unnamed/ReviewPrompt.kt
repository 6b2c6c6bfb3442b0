/*
 * Decides when to ask for an app rating, using counters kept in an AppRatingStore: setCount
 * tallies launches, shouldShow reads the tallies, and markShown or markCompleted record the
 * result.
 */
package unnamed

import ru.quadenex.videocomfort.utility.TimeUtils

class ReviewPrompt {

    companion object {

        @JvmStatic
        fun shouldShow(store: AppRatingStore, authChecker: AuthChecker): Boolean =
            with (store) {
                // Needs an authorized user, no rating, under 2 cancellations, over 3 days since
                // the last update (day 105 against 101 gives 4) and at least 10 launches.
                authChecker.isAuthorized() &&
                !isRatedNegative() && !isRated() && getCancellationsCount() < 2 &&
                TimeUtils.millisToDays(System.currentTimeMillis()) - TimeUtils.millisToDays(getLastDateUpdate()) > 3 &&
                getLaunchesCount() >= 10
            }

        @JvmStatic
        fun markShown(store: AppRatingStore) {
            with(store) {
                incrementCancellationsCount()
                save()
                // Stamping the time restarts the wait, so the prompt stays hidden for more than 3
                // days after each showing.
                setLastDateUpdate(System.currentTimeMillis())
            }
        }

        @JvmStatic
        fun setCount(store: AppRatingStore, count: Int) {
            with(store) {
                // After a negative rating, launches are no longer counted.
                if (isRatedNegative()) return
                // a changed value restarts the counters and the waiting period
                if (getCurrentAppVersion() != count) {
                    setCurrentAppVersion(count)
                    setLastDateUpdate(System.currentTimeMillis())
                    resetCancellationsCount()
                    save()
                    resetLaunchesCount()
                }
                incrementLaunchesCount()
            }
        }

        @JvmStatic
        fun reset(store: AppRatingStore) {
            store.reset()
        }

        @JvmStatic
        fun markCompleted(store: AppRatingStore) {
            store.setRated()
            store.save()
        }
    }
}

/**
 * The store writes each value at once, so there is nothing left to save.
 */
private fun AppRatingStore.save() = Unit

/**
 * Starts the prompt over: no launches, no dismissals, no negative rating.
 */
private fun AppRatingStore.reset() {
    resetLaunchesCount()
    resetCancellationsCount()
    resetIsRatedNegative()
}
