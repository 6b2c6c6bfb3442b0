/*
 * Pages camera events through CameraEventsApi, either forward from a start date or backward from
 * an end date, and deletes a camera's events; each call returns the API's Observable as is and
 * passes the given EventCache on.
 */
package unnamed

import io.swagger.server.CollectionFormats
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserCamerasEstoreEventsGetResponseType
import javax.inject.Inject
import org.joda.time.DateTime
import ru.quadenex.videocomfort.network.SortOrder
import ru.quadenex.videocomfort.network.cache.EventCache
import ru.quadenex.videocomfort.utility.TimeUtils2

class EventRepositoryImpl @Inject constructor(
    private val api: CameraEventsApi
) : EventRepository {

    /**
     * Requests events between dateFrom and now in ascending order, so the page begins at dateFrom;
     * a negative seconds value is raised to 0, and a null conversion is passed on as null.
     */
    override fun loadLater(
        cameraId: String,
        dateFrom: DateTime,
        limit: Int,
        eventCache: EventCache
    ): io.reactivex.Observable<UserCamerasEstoreEventsGetResponseType> {

        return api.getCameraEvents(
            eventCache,
            TimeUtils2.dateTimeToSeconds(dateFrom)?.let { if (it < 0) 0.0 else it },
            TimeUtils2.dateTimeToSeconds(DateTime.now())?.let { if (it < 0) 0.0 else it },
            CollectionFormats.CSVParams(cameraId),
            null,
            null,
            null,
            1,
            limit,
            SortOrder.ASC.value()
        )
    }

    /**
     * Passes null as the lower bound and sorts descending, so the limit counts back from dateTo.
     */
    override fun loadEarlier(
        cameraId: String,
        dateTo: DateTime,
        limit: Int,
        eventCache: EventCache
    ): io.reactivex.Observable<UserCamerasEstoreEventsGetResponseType> {

        return api.getCameraEvents(
            eventCache,
            null,
            TimeUtils2.dateTimeToSeconds(dateTo)?.let { if (it < 0) 0.0 else it },
            CollectionFormats.CSVParams(cameraId),
            null,
            null,
            null,
            1,
            limit,
            SortOrder.DESC.value()
        )
    }

    override fun deleteEvents(cameraUid: String): io.reactivex.Observable<ResponseOkType> {
        return api.deleteCameraEvent(cameraUid)
    }

    companion object
}
