package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserCamerasEstoreEventsGetResponseType
import org.joda.time.DateTime
import ru.quadenex.videocomfort.network.cache.EventCache

/**
 * A camera's archive events around a moment (written into the given cache), and deleting all of a camera's events.
 */
interface EventRepository {
    fun loadLater(cameraId: String, dateFrom: DateTime, limit: Int, eventCache: EventCache): Observable<UserCamerasEstoreEventsGetResponseType>

    fun loadEarlier(cameraId: String, dateTo: DateTime, limit: Int, eventCache: EventCache): Observable<UserCamerasEstoreEventsGetResponseType>

    fun deleteEvents(cameraUid: String): Observable<ResponseOkType>
}
