/*
 * Gives the server's epoch time, either fetched from the user API or replayed from the
 * SessionState field speed, which each fetch overwrites.
 */
package ru.quadenex.videocomfort.data.repository

import io.reactivex.Observable
import io.swagger.server.network.repository.UserApiRepository
import ru.quadenex.videocomfort.model.SessionState
import unnamed.ServerTimeSource
import javax.inject.Inject

class ServerTimeRepository @Inject constructor(
    private val userApi: UserApiRepository,
    private val cache: SessionState
) : ServerTimeSource {

    // A true flag serves the cached server time without a request
    override fun getServerTime(refresh: Boolean): Observable<Double> =
        if (refresh) {
            Observable.just(cache.speed)
        } else {
            userApi.currentTimeGet()
                .map {
                    // A response without epoch yields 0.0, and that 0.0 is cached too.
                    val time = it.epoch ?: 0.0
                    cache.speed = time
                    time
                }
        }
}
