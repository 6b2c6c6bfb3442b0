/*
 * Provides camera-group operations over a groups repository, an auth store and a shared session
 * state. getCameraGroups returns the server's group list and may append a synthetic group built
 * from cache.cameras. That cache is written only by getCameras here, so the synthetic group
 * reflects whatever cameras getCameras last stored, and it is empty until getCameras has succeeded
 * once. Delete and update drop the response body and only signal completion. Create maps the
 * response to the new group.
 */
package ru.quadenex.videocomfort.domain.interactor.camera

import io.reactivex.Completable
import io.reactivex.Single
import io.swagger.server.network.models.CameraGroupType
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.body.UserCameraGroupsPostParamsType
import io.swagger.server.network.models.body.UserCameraGroupsPutParamsType
import io.swagger.server.network.repository.UserCameraGroupsRepository
import javax.inject.Inject
import ru.quadenex.videocomfort.model.SessionState
import unnamed.AuthStore
import unnamed.CameraGroupUtils
import unnamed.orDefault

class CameraGroupsInteractorImpl @Inject constructor(
    private val groupsRepository: UserCameraGroupsRepository,
    private val cameraRepository: AuthStore,
    private val cache: SessionState,
) : CameraGroupInteractor {

    override fun getCameraGroups(): Single<List<CameraGroupType>> =
        groupsRepository.userCameraGroupsIndex(null)
            .map { response ->
                val cameraGroups = response.cameraGroups.toMutableList()

                // Cameras that belong to no group are collected into a synthetic "not in group" group
                val noGroupId = CameraGroupUtils.noGroupId
                // A group with the no-group id is added only when the server list lacks one, so it
                // never appears twice.
                if (CameraGroupUtils.findGroupById(cameraGroups, noGroupId) == null) {
                    val camerasWithoutGroup = mutableListOf<CameraType>()
                    for (cam in cache.cameras) {
                        // A cached camera counts as ungrouped when the lookup across the fetched
                        // groups returns null for its uid.
                        if (CameraGroupUtils.findVisibleGroupByCameraUid(cameraGroups, cam.uid) == null)
                            camerasWithoutGroup.add(cam.withUid(cam.uid.orDefault()))
                    }

                    val noGroupGroup = CameraGroupType(cameras = camerasWithoutGroup, id = noGroupId)
                    // An empty synthetic group is not added. For example, if every cached camera
                    // sits in a group, or the cache is empty, the server list is returned
                    // unchanged.
                    if (noGroupGroup.cameras.isNotEmpty())
                        cameraGroups.add(noGroupGroup)
                }

                return@map cameraGroups
            }

    override fun getCameras(): Single<List<CameraType>> =
        cameraRepository.getCameras(false)
            .firstOrError()
            .doOnSuccess {
                // This stores the list that getCameraGroups reads when it collects ungrouped
                // cameras.
                cache.cameras = it
            }

    override fun deleteCameraGroup(groupId: Int?): Completable =
        groupsRepository.userCameraGroupsDelete(groupId).ignoreElement()

    override fun createCameraGroup(name: String, parentGroupId: Int?, cameraUids: List<String>): Single<CameraGroupType> =
        groupsRepository.userCameraGroupsPost(
            UserCameraGroupsPostParamsType(
                name = name,
                cameras = cameraUids,
                parentId = parentGroupId
            )
        ).map { it.cameraGroup!! }

    override fun updateCameraGroup(groupId: Int, name: String?, cameraUids: List<String>): Completable =
        groupsRepository.userCameraGroupsPut(
            groupId,
            UserCameraGroupsPutParamsType(name = name, cameras = cameraUids)
        ).ignoreElement()
}
