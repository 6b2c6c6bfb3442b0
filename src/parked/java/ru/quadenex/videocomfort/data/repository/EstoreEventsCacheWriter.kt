package ru.quadenex.videocomfort.data.repository

import io.swagger.server.network.models.UserCamerasEstoreEventsGetResponseType
import ru.quadenex.videocomfort.network.cache.EventCache
import unnamed.p9

internal class EstoreEventsCacheWriter(
    private val cache: EventCache
) : p9<UserCamerasEstoreEventsGetResponseType> {
    override fun accept(res: UserCamerasEstoreEventsGetResponseType) {
        cache.addEvents(res.getEvents(), null)
    }
}
