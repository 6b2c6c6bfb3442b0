/*
 * Declares the camera-fragment operations. These are: refreshing and loading fragment lists for a
 * time range with an optional cache, a per-camera call returning ResponseOkType, a plain fragment
 * list for a range, and the bounds of a camera's latest fragment in a given time zone.
 */
package unnamed

import io.reactivex.Maybe
import io.reactivex.Observable
import io.swagger.server.network.models.CameraFragmentType
import io.swagger.server.network.models.ResponseCamerasFragmentsGetType
import io.swagger.server.network.models.ResponseOkType
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import ru.quadenex.videocomfort.network.cache.FragmentCache
import ru.quadenex.videocomfort.screens.video.TimeRange

interface FragmentsSource {
    
    /**
     * In FragmentsSourceImpl, since and till are whole-second times already converted to timeZone,
     * and they are at most 30 seconds apart.
     */
    data class FragmentBounds(val since: DateTime, val till: DateTime, val timeZone: DateTimeZone)

    fun refreshCameraFragments(cache: FragmentCache?, cameraId: String, range: TimeRange): Observable<ResponseCamerasFragmentsGetType>

    fun loadCameraFragments(cache: FragmentCache?, cameraId: String, range: TimeRange): Observable<ResponseCamerasFragmentsGetType>

    fun fetchFragmentsOk(cameraId: String): Observable<ResponseOkType>

    fun getFragments(cameraId: String, range: TimeRange): Observable<List<CameraFragmentType>>

    fun getFragmentBounds(cameraId: String, timeZone: DateTimeZone): Maybe<FragmentBounds>
}
