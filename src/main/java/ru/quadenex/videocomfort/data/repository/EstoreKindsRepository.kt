/*
 * Supplies event kinds through ConnectionStateSource, reading and replacing the kindCache held in
 * the shared SessionState.
 */
package ru.quadenex.videocomfort.data.repository

import io.reactivex.Observable
import io.swagger.server.network.models.UserCamerasEstoreEventKindsIndexResponseType
import io.swagger.server.network.repository.UserCamerasApiRepository
import javax.inject.Inject
import ru.quadenex.videocomfort.model.EventKindCache
import ru.quadenex.videocomfort.model.SessionState
import unnamed.ConnectionStateSource

/**
 * Event kinds: taken from the session cache when [refresh] is true and the
 * cache holds kinds, otherwise loaded from the server and cached.
 */
class EstoreKindsRepository @Inject constructor(
    private val userCamerasApi: UserCamerasApiRepository,
    private val settings: SessionState
) : ConnectionStateSource {

    override fun observeConnectionState(refresh: Boolean): Observable<EventKindCache> {
        val current = settings.kindCache
        // For example, refresh=true with cached kinds returns them at once, while refresh=true
        // with null kinds, or any refresh=false, goes to the server.
        return if (refresh && current.kinds != null) {
            Observable.just(current)
        } else {
            userCamerasApi.userCamerasEstoreEventKindsIndex()
                .map { response: UserCamerasEstoreEventKindsIndexResponseType ->
                    val cache = EventKindCache(response.kinds ?: emptyList())
                    // The session cache is replaced on every emitted response, before the value
                    // reaches the subscriber.
                    settings.kindCache = cache
                    cache
                }
        }
    }
}
