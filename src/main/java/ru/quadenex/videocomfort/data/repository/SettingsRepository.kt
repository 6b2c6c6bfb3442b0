/*
 * Serves account settings from SessionState or the user API, refreshing the cache on every network
 * read.
 */
package ru.quadenex.videocomfort.data.repository

import io.reactivex.Observable
import io.swagger.server.network.models.SettingsType
import io.swagger.server.network.repository.UserApiRepository
import ru.quadenex.videocomfort.model.SessionState
import unnamed.SettingsSource
import javax.inject.Inject

class SettingsRepository @Inject constructor(
    private val userApi: UserApiRepository,
    private val cache: SessionState
) : SettingsSource {

    override fun observeSettings(refresh: Boolean): Observable<SettingsType> {
        val cachedSettings = cache.settings

        // A true flag serves the cached settings when there are any
        return if (refresh && cachedSettings != null) {
            Observable.just(cachedSettings)
        } else {
            // Reached when refresh is false, or when it is true but nothing is cached yet, so a
            // call made before anything is cached goes to the network.
            userApi.settingsIndex()
                .map {
                    // Overwrites the cached settings with whatever the response holds, including
                    // null.
                    cache.settings = it.settings
                    it.settings
                }
        }
    }
}
