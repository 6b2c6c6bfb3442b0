/*
 * Sends bookmark updates for a camera, with its location and name, to the user cameras API.
 */
package ru.quadenex.videocomfort.data.repository

import io.reactivex.Single
import io.swagger.server.model.ResponseOk
import io.swagger.server.model.UserBookmarksUpdateParams
import io.swagger.server.rxapi.UsercamerasApi

import javax.inject.Inject

import unnamed.IoScheduler
import unnamed.ProfileStore

class UserBookmarksRepositoryImpl @Inject constructor(
    private val usercamerasApi: UsercamerasApi
) : ProfileStore {

    /**
     * Null latitude, longitude or name values go into UserBookmarksUpdateParams unchanged; callers
     * can subscribe from any thread, including the main one.
     */
    override fun updateBookmarks(
        cameraId: String,
        latitude: Double?,
        longitude: Double?,
        name: String?
    ): Single<ResponseOk> {
        // Subscribe on the io scheduler
        return usercamerasApi.userBookmarksUpdate(cameraId, UserBookmarksUpdateParams(latitude, longitude, name))
            .subscribeOn(IoScheduler.get())
    }
}
