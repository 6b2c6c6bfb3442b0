/*
 * Writes the events of each estore events response into the EventCache it was built with, passing
 * null as the second argument of addEvents.
 */
package ru.quadenex.videocomfort.data.repository

import io.swagger.server.network.models.UserCamerasEstoreEventsGetResponseType
import ru.quadenex.videocomfort.network.cache.EventCache
import io.reactivex.functions.Consumer

internal class EstoreEventsCacheWriter(
    private val cache: EventCache
) : Consumer<UserCamerasEstoreEventsGetResponseType> {
    override fun accept(res: UserCamerasEstoreEventsGetResponseType) {
        cache.addEvents(res.events, null)
    }
}
