/*
 * Backs a screen for creating or editing a camera group, keeping one CamerasGroupContent snapshot
 * that every action copies, stores and publishes through updateState. loadUserCameraGroups fetches
 * the groups, and onGroupsReceived resolves the selected group, seeds the checked camera uids and
 * builds the ordered camera list through filterCameras. Search, select-all, per-camera toggles and
 * name edits then change the snapshot. saveGroup routes to update or create, and deleteGroup
 * removes the group; each of these ends in refreshCameras, which reloads cameras and posts
 * Completed. selectGroup and setParentGroupId need to run before loading or saving, since those
 * steps read the ids they set.
 */
package ru.quadenex.videocomfort.mycameras

import io.reactivex.Single
import io.swagger.server.network.models.CameraGroupType
import io.swagger.server.network.models.CameraType
import java.util.Locale
import javax.inject.Inject
import ru.quadenex.core.extensions.subscribeIoObserveMain
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.domain.interactor.camera.CameraGroupInteractor
import ru.quadenex.videocomfort.model.CameraHelper
import ru.quadenex.videocomfort.model.SessionState
import ru.quadenex.videocomfort.mycameras.CamerasGroupState.CamerasGroupContent
import ru.quadenex.videocomfort.mycameras.CamerasGroupState.CamerasGroupLoadingState
import ru.quadenex.videocomfort.mycameras.CamerasGroupViewModel.ViewEffect.Completed
import ru.quadenex.videocomfort.mycameras.CamerasGroupViewModel.ViewEffect.Error
import ru.quadenex.videocomfort.mycameras.CamerasGroupViewModel.ViewEffect.FatalError
import ru.quadenex.videocomfort.mycameras.CamerasGroupViewModel.ViewEffect.GroupNotFound
import unnamed.CameraGroupUtils
import unnamed.GroupLiveData
import unnamed.orDefault

class CamerasGroupViewModel @Inject constructor(
    private val sessionState: SessionState,
    private val cameraGroupInteractor: CameraGroupInteractor
) :
    BaseMviViewModel<CamerasGroupState, CamerasGroupViewModel.ViewEffect>() {

    //region Private vars

    private var parentGroupId: Int? = null
    /**
     * Null means a new group is being made; saveGroup then creates instead of updating.
     */
    private var selectedGroupId: Int? = null
    /**
     * Set only by onGroupsReceived; updateGroup compares against it to skip unchanged saves.
     */
    private var selectedGroup: CameraGroupType? = null

    //endregion
    //region Public vars

    val selectedGroupData = GroupLiveData<CameraGroupType>()
    /**
     * Set only after the server confirms the delete.
     */
    val deletedGroupIdData = GroupLiveData<Int?>()
    /**
     * Set only after the server confirms the update.
     */
    val updatedGroupIdData = GroupLiveData<Int?>()

    //endregion
    private val userGroups: MutableList<CameraGroupType> = mutableListOf()
    /**
     * The only stored copy of the screen state; every method reads it and replaces it with a
     * modified copy.
     */
    private var content = CamerasGroupContent()

    override fun initialState(): CamerasGroupState = content

    override fun onLoadingChanged(isLoading: Boolean) {
        // Loading states are published but never stored in content, so the next updateState brings
        // the content back.
        setState(CamerasGroupLoadingState(isLoading))
    }

    /**
     * Rebuilds the items from a fresh camera list, keeping check marks for uids in
     * content.visibleCameraUids, then posts Completed; a failed fetch posts FatalError instead.
     */
    private fun refreshCameras(): Single<List<CameraType>> = cameraGroupInteractor.getCameras()
        .subscribeIoObserveMain()
        .doOnSuccess {
            val content = content
            val visibleCameraUids = content.visibleCameraUids

            val cameras = it.map { camera ->
                CameraItem[camera, visibleCameraUids]
            }

            this.content = content.copy(cameraItems = cameras)
            updateState(this.content)
            postAction(Completed)
        }.doOnError {
            postAction(FatalError(it))
        }

    fun toggleSelectAll() {
        val currentCameraItems = content.cameraItems
        // Acts as a toggle: if every item is checked, all are cleared, otherwise all are checked.
        // With 3 items and 2 checked, all 3 become checked. An empty list counts as all checked,
        // so it stays empty.
        val isSelectedAll = currentCameraItems.all(CameraItem::isChecked)
        val selectedCamerasUids = (if (isSelectedAll) emptyList<CameraItem>() else currentCameraItems)
            .map { it.camera.uid.orEmpty() }
            .toSet()

        val currentState = content
        // Items are rebuilt from content.cameraTypes with the computed uid set, not by flipping
        // the existing items.
        val cameras = currentState.cameraTypes.map {
            CameraItem[it, selectedCamerasUids]
        }

        this.content = currentState.copy(cameraItems = cameras)
        updateState(this.content)
    }

    fun deleteGroup() {
        // With andThen, the refresh runs only after a successful delete; a failed delete posts
        // Error and stops the chain.
        doRequestSingle(cameraGroupInteractor.deleteCameraGroup(selectedGroupId)
            .subscribeIoObserveMain()
            .doOnComplete { deletedGroupIdData.value = selectedGroupId }
            .doOnError { postAction(Error(it)) }
            .andThen(refreshCameras()))
    }

    fun loadUserCameraGroups() {
        // Groups load once per ViewModel, but an empty server reply leaves the list empty, so a
        // later call fetches again.
        if (userGroups.isNotEmpty()) {
            return
        }

        doRequestSingle(cameraGroupInteractor.getCameraGroups(), this::onGroupsReceived, {
                postAction(FatalError(it))
            })
    }

    fun saveGroup() {
        val groupName = content.groupName.orEmpty()
        // An empty name returns without any effect or state change.
        if (groupName.isEmpty()) {
            return
        }

        val selectedCameraUids = content.visibleCameraUids
        // A known group id means edit, otherwise a new group is created under parentGroupId.
        selectedGroupId?.let {
            updateGroup(it, groupName, selectedCameraUids)
        } ?: createGroup(groupName, selectedCameraUids)
    }

    private fun updateState(content: CamerasGroupContent) {
        this.content = content
        setState(this.content)
    }

    fun setParentGroupId(parentId: Int?) {
        parentGroupId = parentId
    }

    fun setGroupName(name: String) {
        updateState(this.content.copy(groupName = name))
    }

    fun selectGroup(groupId: Int?) {
        selectedGroupId = groupId

        // Also flips the screen between new-group and edit mode.
        updateState(this.content.copy(isNewGroup = groupId == null))
    }

    /**
     * Resolves each uid in the group to the session's full camera, skipping unknown uids. A camera
     * is kept unless isOtherPermission is set, and only when the filter is empty or either the
     * lowercased group name or camera name contains it. For example, with filter "door" and group
     * "front door", every permitted camera of that group is kept.
     */
    private fun findCamerasInGroup(group: CameraGroupType, filter: String) = mutableListOf<CameraType>()
        .apply {
            group.cameras.forEach { cameraData ->
                cameraData.uid?.let {
                    CameraHelper.findCameraByUid(sessionState, it)?.let { camera ->
                        val isNameEqualsGroup = group.name?.lowercase(Locale.getDefault())
                            ?.contains(filter).orDefault()
                        val isNameEqualsCamera = camera.name?.lowercase(Locale.getDefault())
                            ?.contains(filter).orDefault()

                        if (!camera.isOtherPermission &&
                            (filter.isEmpty() ||
                                    isNameEqualsGroup ||
                                    isNameEqualsCamera)
                        ) {
                            add(camera)
                        }
                    }
                }
            }
        }

    private fun updateGroup(groupId: Int, newName: String, selectedCameraUids: Set<String>) {
        val group = selectedGroup
        val prevCamerasUid = group?.cameras.orEmpty().mapNotNull(CameraType::uid)

        // The uid check runs both ways, so order and repeats don't matter; the same name and
        // camera set skip the request and post Completed. If selectedGroup is null, the non-empty
        // name never equals null, so the request is sent.
        if (newName == group?.name &&
            prevCamerasUid.containsAll(selectedCameraUids) &&
            selectedCameraUids.containsAll(prevCamerasUid)
        ) {
            postAction(Completed)
            return
        }

        // The groupId is published only on success, and the refresh follows only then.
        doRequestSingle(cameraGroupInteractor.updateCameraGroup(groupId, newName, selectedCameraUids.toList())
            .subscribeIoObserveMain()
            .doOnError { postAction(Error(it)) }
            .doOnComplete { updatedGroupIdData.value = groupId }
            .andThen(refreshCameras()))
    }

    fun searchCameras(filter: String) {
        val selectedCamerasUids = content.visibleCameraUids

        val currentState = content
        // Searches the cached userGroups, so before the groups load the result is an empty list.
        val cameras = filterCameras(userGroups, filter).map { camera ->
            CameraItem[camera, selectedCamerasUids]
        }

        this.content = currentState.copy(cameraItems = cameras, filter = filter)
        updateState(this.content)
    }

    private fun createGroup(groupName: String, selectedCamerasUid: Set<String>) {
        // On success the created group is published through selectedGroupData, then the cameras
        // are refreshed; on failure Error is posted and the chain stops.
        doRequestSingle(cameraGroupInteractor.createCameraGroup(groupName, parentGroupId, selectedCamerasUid.toList())
            .subscribeIoObserveMain()
            .doOnSuccess { group ->
                selectedGroupData.setValue(group)
            }
            .doOnError { postAction(Error(it)) }
            .flatMap { refreshCameras() })
    }

    fun onGroupsReceived(groups: List<CameraGroupType>) {
        userGroups.clear()
        userGroups.addAll(groups)

        // If the selected id is missing from the reply, GroupNotFound is posted and the state
        // stays as it was, though userGroups has already been replaced.
        val groupName: String? = selectedGroupId?.let {
            CameraGroupUtils.findGroupById(groups, it)?.let { group ->
                selectedGroup = group
                group.name.orDefault()
            } ?: run {
                postAction(GroupNotFound)
                return
            }
        }

        var selectedCamerasUids = mutableSetOf(*content.visibleCameraUids.toTypedArray())
        // With no existing selection, the selection starts from the group's own cameras. Otherwise
        // the user's picks are kept, minus uids no group contains. For example, {a, x} with x in
        // no group becomes {a}.
        if (selectedCamerasUids.isEmpty()) {
            selectedCamerasUids = selectedGroup?.cameras?.mapNotNull(CameraType::uid)
                .orDefault().toMutableSet()
        } else {
            selectedCamerasUids.removeAll { uid: String ->
                CameraGroupUtils.findGroupByCameraUid(groups, uid) == null
            }
        }

        val currentState = content
        // A name the user has already typed takes priority over the stored group name.
        val modifiedName =
            currentState.groupName.orEmpty().ifEmpty { groupName.orEmpty() }
        val cameras = filterCameras(groups, currentState.filter.orEmpty()).map { camera ->
            CameraItem[camera, selectedCamerasUids]
        }

        updateState(currentState.copy(cameraItems = cameras, groupName = modifiedName))
    }

    /**
     * The result lists the selected group's cameras first, then cameras with no group, then
     * cameras from the rest of the group tree.
     */
    fun filterCameras(groups: List<CameraGroupType>, filter: String): List<CameraType> =
        ArrayList<CameraType>().apply {
            //переносимые камеры из выбранной группы первыми по списку
            selectedGroupId?.let { groupId ->
                CameraGroupUtils.findGroupById(groups, groupId)?.let { group ->
                    addAll(findCamerasInGroup(group, filter).orEmpty())
                }
            }

            //все камеры, что не относятся ни к какой группе
            CameraGroupUtils.findGroupById(groups, CameraGroupUtils.noGroupId)?.let { group ->
                addAll(findCamerasInGroup(group, filter).orEmpty())
            }

            // Each group is walked with its subgroups, and the selected and no-group groups are
            // excluded there so they are not listed twice.
            groups.forEach { group ->
                addAll(collectCamerasInGroupTree(group, filter))
            }
        }

    private fun collectCamerasInGroupTree(group: CameraGroupType, filter: String): List<CameraType> {
        val groupCameras = mutableListOf<CameraType>()

        // Because this check wraps the recursion, the subgroups of the group with id 0 are skipped
        // as well.
        if (group.id != 0) { // скипаем системную группу с id 0
            if (CameraGroupUtils.noGroupId != group.id && // пропускаем группу камер без группы
                group.id != selectedGroupId.orDefault() // выбранную группу пропустим
            ) {
                groupCameras += findCamerasInGroup(group, filter).orEmpty()
            }

            // Children are visited even when this group's own cameras were skipped.
            if (group.cameraGroups.isNotEmpty()) {
                group.cameraGroups.forEach { group ->
                    groupCameras += collectCamerasInGroupTree(group, filter)
                }
            }
        }

        return groupCameras
    }

    /**
     * Flips the flag on the existing item and reuses the same list in the copy; an unknown uid
     * changes nothing.
     */
    fun toggleCameraSelection(uid: String) {
        val currentState = content
        val cameraItems = currentState.cameraItems
        cameraItems.firstOrNull { it.camera.uid == uid }?.let { item ->
            item.isChecked = !item.isChecked
            updateState(currentState.copy(cameraItems = cameraItems))
        }
    }

    //region CameraItem

    class CameraItem(val camera: CameraType, var isChecked: Boolean) {
        companion object {

            /**
             * A camera is checked exactly when its uid is in selectedUids.
             */
            operator fun get(camera: CameraType, selectedUids: Set<String>): CameraItem {
                val isChecked = selectedUids.contains(camera.uid)

                return CameraItem(camera, isChecked)
            }
        }
    }

    /**
     * Completed follows a refresh or a save with no changes; Error reports a failed create, update
     * or delete; FatalError reports a failed group or camera load.
     */
    sealed class ViewEffect {
        object Completed : ViewEffect()
        object GroupNotFound : ViewEffect()

        data class Error(val throwable: Throwable) : ViewEffect()
        data class FatalError(val throwable: Throwable) : ViewEffect()
    }
    companion object {
        private val TAG = CamerasGroupViewModel::class.java.simpleName
    }
}
