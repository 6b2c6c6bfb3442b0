/*
 * Contract for loading a camera's recorded fragments from the DVR and the archive within a time
 * window, deleting them, and finding the latest one.
 */
package unnamed

import io.reactivex.Maybe
import io.reactivex.Observable
import io.swagger.server.network.models.CameraFragmentType
import io.swagger.server.network.models.ResponseCamerasFragmentsGetType
import io.swagger.server.network.models.ResponseOkType
import org.joda.time.DateTimeZone
import ru.quadenex.videocomfort.network.cache.FragmentCache

/**
 * A camera's recorded fragments (DVR and archive) between two moments, and their deletion.
 */
interface FragmentsRepository {
    /**
     * The cache may be null, so implementations must work without one.
     */
    fun getDvrFragments(cache: FragmentCache?, cameraId: String, from: Double, to: Double): Observable<ResponseCamerasFragmentsGetType>
    fun getEstoreFragments(cache: FragmentCache?, cameraId: String, from: Double, to: Double): Observable<ResponseCamerasFragmentsGetType>
    /**
     * Both bounds may be null here, unlike the fetch methods, where they are required.
     */
    fun deleteFragments(cameraId: String, from: Double?, to: Double?): Observable<ResponseOkType>
    fun getEstoreFragmentsOrRethrow(cameraId: String, from: Double, to: Double): Observable<ResponseCamerasFragmentsGetType>
    fun getLastFragment(cameraId: String, dateTimeZone: DateTimeZone): Maybe<CameraFragmentType>
}
