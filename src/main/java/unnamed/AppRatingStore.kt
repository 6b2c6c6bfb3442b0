package unnamed

/**
 * What the app remembers for the rating prompt: launches, cancellations, whether and how the app
 * was rated, and when the counters were last updated.
 */
interface AppRatingStore {
    fun setCurrentAppVersion(version: Int)
    fun resetIsRatedNegative()
    fun resetLaunchesCount()
    fun setRatedNegative()
    fun getLastDateUpdate(): Long
    fun incrementLaunchesCount()
    fun isRatedNegative(): Boolean
    fun isRated(): Boolean
    fun resetCancellationsCount()
    fun incrementCancellationsCount()
    fun getLaunchesCount(): Int
    fun setRated()
    fun getCurrentAppVersion(): Int
    fun setLastDateUpdate(date: Long)
    fun getCancellationsCount(): Int
}
