/*
 * Forwards camera event queries and deletions to UserCamerasApiRepository. Query responses are
 * moved to the main-thread scheduler. Each response is then written into the caller's cache by an
 * EstoreEventsCacheWriter, before the subscriber receives it.
 */
package ru.quadenex.videocomfort.data.repository

import io.reactivex.Observable
import io.swagger.server.CollectionFormats
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserCamerasEstoreEventsGetResponseType
import io.swagger.server.network.repository.UserCamerasApiRepository
import javax.inject.Inject
import ru.quadenex.videocomfort.network.cache.EventCache
import unnamed.CameraEventsApi
import unnamed.MainThreadScheduler

/**
 * Camera event queries; fetched events are written to the given [EventCache].
 */
class EstoreEventsRepository @Inject constructor(
    private val userCamerasApi: UserCamerasApiRepository
) : CameraEventsApi {

    /**
     * All filters go to the API unchanged and may be null. Because observeOn comes before
     * doOnNext, the cache write runs on the main-thread scheduler, one write per emitted response.
     */
    override fun getCameraEvents(
        cache: EventCache,
        timeFrom: Double?,
        timeTo: Double?,
        cameraUuids: CollectionFormats.CSVParams?,
        kinds: CollectionFormats.CSVParams?,
        kDirs: CollectionFormats.CSVParams?,
        kObjects: CollectionFormats.CSVParams?,
        limit: Int?,
        countStatuses: Int?,
        fields: String?
    ): Observable<UserCamerasEstoreEventsGetResponseType> =
        userCamerasApi.userCamerasEstoreEventsGet(
            timeFrom, timeTo, cameraUuids, kinds, kDirs, kObjects, limit, countStatuses, fields
        )
            .observeOn(MainThreadScheduler.get())
            .doOnNext(EstoreEventsCacheWriter(cache))

    /**
     * Only the server call is made; this method does not touch any EventCache.
     */
    override fun deleteCameraEvent(eventUuids: String): Observable<ResponseOkType> =
        userCamerasApi.postDeleteAllEstoreEvents(eventUuids)
}
