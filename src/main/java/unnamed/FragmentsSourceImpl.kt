/*
 * Implements FragmentsSource on top of FragmentsRepository, converting the millisecond bounds of
 * each TimeRange to seconds before every call. Refresh goes to the DVR fragment call and load goes
 * to the estore call, and both pass the optional cache through. fetchFragmentsOk calls the
 * repository's delete with null for both remaining arguments. getFragments pads the range and
 * unwraps the fragment list. getFragmentBounds turns the last fragment into a window of at most 30
 * seconds.
 */
package unnamed

import io.reactivex.Maybe
import io.reactivex.Observable
import io.swagger.server.network.models.CameraFragmentType
import io.swagger.server.network.models.ResponseCamerasFragmentsGetType
import io.swagger.server.network.models.ResponseOkType
import javax.inject.Inject
import org.joda.time.DateTimeZone
import ru.quadenex.videocomfort.network.cache.FragmentCache
import ru.quadenex.videocomfort.screens.video.TimeRange
import ru.quadenex.videocomfort.utility.TimeUtils2

class FragmentsSourceImpl @Inject constructor(
    private val fragmentsRepository: FragmentsRepository,
) : FragmentsSource {

    /**
     * The range is converted from milliseconds to seconds before the repository call.
     */
    override fun refreshCameraFragments(cache: FragmentCache?, cameraId: String, range: TimeRange): Observable<ResponseCamerasFragmentsGetType> {
        return fragmentsRepository.getDvrFragments(
            cache,
            cameraId,
            TimeUtils2.millisToSeconds(range.since),
            TimeUtils2.millisToSeconds(range.till)
        )
    }

    override fun loadCameraFragments(cache: FragmentCache?, cameraId: String, range: TimeRange): Observable<ResponseCamerasFragmentsGetType> {
        return fragmentsRepository.getEstoreFragments(
                cache,
                cameraId,
                TimeUtils2.millisToSeconds(range.since),
                TimeUtils2.millisToSeconds(range.till)
            )
    }

    override fun fetchFragmentsOk(cameraId: String): Observable<ResponseOkType> {
        return fragmentsRepository.deleteFragments(cameraId, null, null)
    }

    override fun getFragments(cameraId: String, range: TimeRange): Observable<List<CameraFragmentType>> {
        // widen the requested range by 30 minutes on each side
        val padding = 1800000L
        // Unlike loadCameraFragments, this call takes no cache.
        return fragmentsRepository
            .getEstoreFragmentsOrRethrow(
                cameraId,
                TimeUtils2.millisToSeconds(range.since - padding),
                TimeUtils2.millisToSeconds(range.till + padding)
            )
            .map { it.fragments }
    }

    override fun getFragmentBounds(cameraId: String, timeZone: DateTimeZone): Maybe<FragmentsSource.FragmentBounds> {
        // When getLastFragment completes empty, the result is also empty and the map is skipped.
        return fragmentsRepository
            .getLastFragment(cameraId, timeZone)
            .map {
                // In the requested zone, since is rounded up and till cut down to whole seconds.
                var since = TimeUtils2.secondsToDateTimeOrNow(it.since).withZone(timeZone).run {
                    (if (millisOfSecond > 0) plusSeconds(1) else this).millisOfSecond().setCopy(0)
                }
                // For example, a since of 10:00:05.200 becomes 10:00:06, and a till of
                // 10:05:00.900 becomes 10:05:00.
                val till = TimeUtils2.secondsToDateTimeOrNow(it.till).withZone(timeZone).millisOfSecond().setCopy(0)
                // When the fragment lasts longer than 30 seconds, since moves up to till minus 30
                // seconds; for example, 10:00:06 to 10:05:00 gives 10:04:30 to 10:05:00. Shorter
                // spans keep their rounded since, and for a fragment under a second long that
                // since can fall after till.
                if (till.minusSeconds(30).isAfter(since)) {
                    since = till.minusSeconds(30)
                }

                FragmentsSource.FragmentBounds(since, till, timeZone)
            }
    }

}
