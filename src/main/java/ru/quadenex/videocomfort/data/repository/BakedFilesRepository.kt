/*
 * Wraps the baked-file server calls behind CameraApi3, reading permissions and the baker template
 * from the shared SessionState. Each successful index response also goes to the shared
 * BakedFilesTimestampUpdater before the subscriber sees it. Location updates turn the API's stream
 * into a Maybe.
 */
package ru.quadenex.videocomfort.data.repository

import io.reactivex.Maybe
import io.reactivex.Single
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserBakedFilesIndexResponseType
import io.swagger.server.network.models.body.UserCamerasBakedFilesCreateParamsType
import io.swagger.server.network.repository.UserApiRepository
import io.swagger.server.network.repository.UserCamerasApiRepository
import javax.inject.Inject
import ru.quadenex.videocomfort.model.RolePermissions
import ru.quadenex.videocomfort.model.SessionState
import unnamed.CameraApi3

/**
 * Baked files server calls.
 */
class BakedFilesRepository @Inject constructor(
    private val appSettings: SessionState,
    private val userApi: UserApiRepository,
    private val userCamerasApi: UserCamerasApiRepository
) : CameraApi3 {

    /**
     * Returns RolePermissions.canCreateVideos for the current session state; no server call is
     * made.
     */
    override fun isLoggedIn(): Boolean =
        RolePermissions.canCreateVideos(appSettings)

    /**
     * Baker template from the cached settings, or null when there are none.
     */
    override fun getToken(): String? = appSettings.settings?.baker?.template

    /**
     * The three null arguments are passed to the API unchanged, and one stateless updater instance
     * serves every call.
     */
    override fun getBakedFilesIndex(): Single<UserBakedFilesIndexResponseType> =
        // Advances the stored last clip update time on every response.
        userApi.userBakedFilesIndex(null, null, null)
            .doOnSuccess(BakedFilesTimestampUpdater.instance)

    /**
     * singleElement emits the only response, completes empty if none arrives, and signals an error
     * if the API emits more than one item.
     */
    override fun updateLocation(
        id: String,
        latitude: Double,
        longitude: Double,
        needResolve: Boolean,
        precision: Double?
    ): Maybe<ResponseOkType> =
        userCamerasApi.userCamerasBakedFilesCreate(
            id,
            UserCamerasBakedFilesCreateParamsType(latitude, longitude, needResolve, precision)
        ).singleElement()

    override fun deleteById(id: Int): Single<ResponseOkType> =
        userApi.userBakedFilesDelete(id)
}
