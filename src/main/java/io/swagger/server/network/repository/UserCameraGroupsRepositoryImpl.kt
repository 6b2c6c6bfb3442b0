/*
 * Adapts the generated Rx API for user camera groups to the UserCameraGroupsRepository interface
 * by converting each call's inputs and outputs. Each method converts its body parameter type to
 * the API's parameter model, calls the matching API method, and converts the response inside map.
 * An API error reaches the caller unchanged, because map runs only on a successful result. The
 * class keeps no state besides the injected api.
 */
package io.swagger.server.network.repository

import io.reactivex.Single
import io.swagger.server.CollectionFormats
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserCameraGroupsIndexResponseType
import io.swagger.server.network.models.UserCameraGroupsPostResponseType
import io.swagger.server.network.models.body.UserCameraGroupsCamerasPostParamsType
import io.swagger.server.network.models.body.UserCameraGroupsPostParamsType
import io.swagger.server.network.models.body.UserCameraGroupsPutParamsType
import io.swagger.server.network.models.body.toUserCameraGroupsCamerasPostParams
import io.swagger.server.network.models.body.toUserCameraGroupsPostParams
import io.swagger.server.network.models.body.toUserCameraGroupsPutParams
import io.swagger.server.network.models.toResponseOkType
import io.swagger.server.network.models.toUserCameraGroupsIndexResponseType
import io.swagger.server.network.models.toUserCameraGroupsPostResponseType
import io.swagger.server.rxapi.UsercameraGroupsApi

import javax.inject.Inject

/**
 * Supplied by dependency injection; the api instance is its only dependency.
 */
class UserCameraGroupsRepositoryImpl @Inject constructor(
    val api: UsercameraGroupsApi
) : UserCameraGroupsRepository {

    override fun userCameraGroupsCamerasDelete(
        id: Int?,
        cameraID: String
    ): Single<ResponseOkType> {
        // The id and cameraID go to the API unchanged, and only the result is converted to
        // ResponseOkType.
        return api
            .userCameraGroupsCamerasDelete(id, cameraID)
            .map { it.toResponseOkType() }
    }

    override fun userCameraGroupsCamerasPost(
        id: Int?,
        body: UserCameraGroupsCamerasPostParamsType
    ): Single<ResponseOkType> {
        // The body is converted before the request is built, so a failing conversion throws here
        // instead of emitting an error through the Single.
        return api
            .userCameraGroupsCamerasPost(id, body.toUserCameraGroupsCamerasPostParams())
            .map { it.toResponseOkType() }
    }

    override fun userCameraGroupsDelete(id: Int?): Single<ResponseOkType> {
        return api
            .userCameraGroupsDelete(id)
            .map { it.toResponseOkType() }
    }

    /**
     * A null fields value is handed to the API as is.
     */
    override fun userCameraGroupsIndex(fields: CollectionFormats.CSVParams?): Single<UserCameraGroupsIndexResponseType> {
        return api
            .userCameraGroupsIndex(fields)
            .map { it.toUserCameraGroupsIndexResponseType() }

    }

    override fun userCameraGroupsPost(body: UserCameraGroupsPostParamsType): Single<UserCameraGroupsPostResponseType> {
        return api
            .userCameraGroupsPost(body.toUserCameraGroupsPostParams())
            .map { it.toUserCameraGroupsPostResponseType() }
    }

    /**
     * The update maps its result with the same converter as creation, so both return
     * UserCameraGroupsPostResponseType.
     */
    override fun userCameraGroupsPut(
        id: Int?,
        body: UserCameraGroupsPutParamsType
    ): Single<UserCameraGroupsPostResponseType> {
        return api
            .userCameraGroupsPut(id, body.toUserCameraGroupsPutParams())
            .map { it.toUserCameraGroupsPostResponseType() }
    }
}
