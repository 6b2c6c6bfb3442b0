package unnamed

import ru.quadenex.videocomfort.utility.TimeUtils

class ReviewPrompt {

    companion object {

        @JvmStatic
        fun shouldShow(store: AppRatingStore, authChecker: AuthChecker): Boolean =
            with (store) {
                // Every condition must hold. There must be fewer than 2 showings, more than 3
                // whole days since the timestamp (stamp on day 100 passes on day 104, not on 103),
                // and at least 10 launches.
                authChecker.isAuthorized() &&
                !isDisabled() && !isCompleted() && getShownCount() < 2 &&
                TimeUtils.millisToDays(System.currentTimeMillis()) - TimeUtils.millisToDays(getTimestamp()) > 3 &&
                getLaunchCount() >= 10
            }

        @JvmStatic
        fun markShown(store: AppRatingStore) {
            with(store) {
                incrementShownCount()
                save()
                setTimestamp(System.currentTimeMillis())
            }
        }

        @JvmStatic
        fun setCount(store: AppRatingStore, count: Int) {
            with(store) {
                // A disabled store counts nothing.
                if (isDisabled()) return
                // a changed value restarts the counters and the waiting period
                if (getLastCount() != count) {
                    setLastCount(count)
                    setTimestamp(System.currentTimeMillis())
                    resetShownCount()
                    save()
                    resetLaunchCount()
                }
                // Runs after any reset, so the launch count is 1 right after a change.
                incrementLaunchCount()
            }
        }

        @JvmStatic
        fun reset(store: AppRatingStore) {
            store.reset()
        }

        @JvmStatic
        fun markCompleted(store: AppRatingStore) {
            // Once completed, shouldShow stays false.
            store.setCompleted()
            store.save()
        }
    }
}
