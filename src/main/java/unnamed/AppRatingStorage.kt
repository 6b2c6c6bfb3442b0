/*
 * Persists app-rating state (launch and cancellation counters, the rated and rated-negative flags,
 * the last update time and the current app version) under fixed keys in the injected
 * KeyValueStore. Each method reads or writes one key. The two increment methods read the stored
 * count and then write back that value plus one.
 */
package unnamed

import javax.inject.Inject

internal class AppRatingStorage @Inject constructor(
    private val store: KeyValueStore
) : AppRatingStore {

    override fun setCurrentAppVersion(version: Int) {
        store.putInt(KEY_CURRENT_APP_VERSION, version)
    }

    override fun resetIsRatedNegative() {
        store.remove(KEY_IS_RATED_NEGATIVE)
    }

    override fun resetLaunchesCount() {
        // Writing 0 matches the default that getLaunchesCount reads for a missing key, so a reset
        // counter and a never-set one look the same.
        store.putInt(KEY_LAUNCHES_COUNT, 0)
    }

    override fun setRatedNegative() {
        store.putBoolean(KEY_IS_RATED_NEGATIVE, true)
    }

    override fun getLastDateUpdate(): Long {
        // Returns 0 when no update time has been stored.
        return store.getLong(KEY_LAST_DATE_UPDATE, 0L)
    }

    override fun incrementLaunchesCount() {
        // Because the read defaults to 0, the first increment on an empty store writes 1.
        val launchesCount = getLaunchesCount()
        store.putInt(KEY_LAUNCHES_COUNT, launchesCount + 1)
    }

    override fun isRatedNegative(): Boolean {
        return store.getBoolean(KEY_IS_RATED_NEGATIVE)
    }

    override fun isRated(): Boolean {
        return store.getBoolean(KEY_IS_RATED)
    }

    override fun resetCancellationsCount() {
        store.putInt(KEY_CANCELLATIONS_COUNT, 0)
    }

    override fun incrementCancellationsCount() {
        // This works the same way as incrementLaunchesCount: a missing count reads as 0, so the
        // first call stores 1.
        val count = getCancellationsCount()
        store.putInt(KEY_CANCELLATIONS_COUNT, count + 1)
    }

    override fun getLaunchesCount(): Int {
        return store.getInt(KEY_LAUNCHES_COUNT, 0)
    }

    override fun setRated() {
        store.putBoolean(KEY_IS_RATED, true)
    }

    override fun getCurrentAppVersion(): Int {
        // Returns 0 until setCurrentAppVersion has stored a version.
        return store.getInt(KEY_CURRENT_APP_VERSION, 0)
    }

    override fun setLastDateUpdate(date: Long) {
        store.putLong(KEY_LAST_DATE_UPDATE, date)
    }

    override fun getCancellationsCount(): Int {
        return store.getInt(KEY_CANCELLATIONS_COUNT, 0)
    }

    companion object {
        private const val KEY_LAST_DATE_UPDATE = "app_rating_last_date_update"
        private const val KEY_IS_RATED_NEGATIVE = "app_rating_is_rated_negative"
        private const val KEY_CURRENT_APP_VERSION = "app_rating_current_app_version"
        private const val KEY_CANCELLATIONS_COUNT = "app_rating_cancellations_count"
        private const val KEY_IS_RATED = "app_rating_is_rated"
        private const val KEY_LAUNCHES_COUNT = "app_rating_launches_count"
    }
}
