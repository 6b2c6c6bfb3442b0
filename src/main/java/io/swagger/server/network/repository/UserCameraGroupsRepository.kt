/*
 * Contract for managing camera groups through Single calls: list groups filtered by camera ids,
 * create, update and delete a group, and add or remove cameras within one.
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

interface UserCameraGroupsRepository {
    /**
     * Cameras are addressed by a String id here, while groups use a nullable Int.
     */
    fun userCameraGroupsCamerasDelete(groupId: Int?, cameraId: String): Single<ResponseOkType>
    fun userCameraGroupsCamerasPost(groupId: Int?, params: UserCameraGroupsCamerasPostParamsType): Single<ResponseOkType>
    fun userCameraGroupsDelete(groupId: Int?): Single<ResponseOkType>
    fun userCameraGroupsIndex(cameraIds: CollectionFormats.CSVParams?): Single<UserCameraGroupsIndexResponseType>
    fun userCameraGroupsPost(params: UserCameraGroupsPostParamsType): Single<UserCameraGroupsPostResponseType>
    /**
     * Updating a group reuses the creation response type UserCameraGroupsPostResponseType.
     */
    fun userCameraGroupsPut(groupId: Int?, params: UserCameraGroupsPutParamsType): Single<UserCameraGroupsPostResponseType>
}
