package ru.quadenex.videocomfort.data.repository

import io.reactivex.n
import io.swagger.server.network.repository.UserApiRepository
import ru.quadenex.videocomfort.model.SessionState
import unnamed.ServerTimeSource
import javax.inject.Inject

class ServerTimeRepository @Inject constructor(
    private val userApi: UserApiRepository,
    private val cache: SessionState
) : ServerTimeSource {

    // A true flag serves the cached server time without a request
    override fun getServerTime(refresh: Boolean): n<Double> =
        if (refresh) {
            // Returns whatever cache.speed holds, even before any request has set it.
            n.b(cache.speed)
        } else {
            userApi.currentTimeGet()
                .g {
                    // A missing epoch is cached as 0.0, so later cached reads return 0.0 too.
                    val time = it.epoch ?: 0.0
                    cache.speed = time
                    time
                }
        }
}
