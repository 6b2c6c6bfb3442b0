/*
 * Loads, deletes and queries recorded video fragments for a camera through the user cameras API.
 * The DVR and estore loaders switch delivery to the main thread before handing each response's
 * fragments to an optional FragmentCache, so cache writes happen on that thread. The other calls
 * pass API results through, either wrapped by handleUnauthorized or reduced to a Maybe holding the
 * last fragment.
 */
package ru.quadenex.videocomfort.data.repository

import io.reactivex.Maybe
import io.reactivex.Observable
import io.swagger.server.network.models.CameraFragmentType
import io.swagger.server.network.models.ResponseCamerasFragmentsGetType
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserCamerasFragmentsLastGetResponseType
import io.swagger.server.network.repository.UserCamerasApiRepository

import javax.inject.Inject

import org.joda.time.DateTimeZone

import ru.quadenex.core.extensions.filterToMaybe
import ru.quadenex.videocomfort.network.cache.FragmentCache

import unnamed.Consumer
import unnamed.FragmentsRepository
import unnamed.Function
import unnamed.MainThreadScheduler
import unnamed.handleUnauthorized

class FragmentsRepositoryImpl @Inject constructor(
    private val repository: UserCamerasApiRepository,
) : FragmentsRepository {

    /**
     * The cache is optional: with null, responses still reach the subscriber and nothing is
     * cached. Each emitted response adds its fragments, so repeated or overlapping ranges are
     * handed to the cache again.
     */
    override fun getDvrFragments(
        cache: FragmentCache?,
        cameraId: String,
        from: Double,
        to: Double,
    ): Observable<ResponseCamerasFragmentsGetType> {
        // Observe on the main thread and put the received fragments into the cache, if any
        return repository.userCamerasDvrFragmentsGet(cameraId, from, to)
            .observeOn(MainThreadScheduler.get())
            .doOnNext(Consumer<ResponseCamerasFragmentsGetType> { response ->
                cache?.addFragments(response.fragments)
            })
    }

    override fun getEstoreFragments(
        cache: FragmentCache?,
        cameraId: String,
        from: Double,
        to: Double
    ): Observable<ResponseCamerasFragmentsGetType> {
        // Observe on the main thread and put the received fragments into the cache, if any
        return repository.userCamerasEstoreFragmentsGet(cameraId, from, to)
            .observeOn(MainThreadScheduler.get())
            .doOnNext(Consumer<ResponseCamerasFragmentsGetType> { response ->
                cache?.addFragments(response.fragments)
            })
    }

    /**
     * Null from or to values are passed to the API unchanged.
     */
    override fun deleteFragments(
        cameraId: String,
        from: Double?,
        to: Double?
    ): Observable<ResponseOkType> {
        return repository.deleteEstoreFragments(cameraId, from, to)
    }

    override fun getEstoreFragmentsOrRethrow(
        cameraId: String,
        from: Double,
        to: Double
    ): Observable<ResponseCamerasFragmentsGetType> {
        return handleUnauthorized(repository.userCamerasEstoreFragmentsGet(cameraId, from, to))
    }

    /**
     * An empty Maybe, completing without a value, means the response had no last fragment.
     */
    override fun getLastFragment(cameraId: String, dateTimeZone: DateTimeZone): Maybe<CameraFragmentType> {
        // Keep only responses that contain a last fragment and map them to it
        return repository.userCamerasEstoreFragmentsLastGet(cameraId)
            .filterToMaybe { response ->
                response.lastFragment != null
            }.map(LastFragmentMapper)
    }

    private object LastFragmentMapper : Function<UserCamerasFragmentsLastGetResponseType, CameraFragmentType> {

        override fun apply(t: UserCamerasFragmentsLastGetResponseType): CameraFragmentType {
            // The non-null assertion depends on the filter in getLastFragment passing only
            // responses with lastFragment set; applied to any other response, it would throw
            // NullPointerException.
            return t.lastFragment!!
        }

    }

}
