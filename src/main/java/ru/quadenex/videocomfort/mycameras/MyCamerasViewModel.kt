/*
 * Builds the state for the camera list screen. It holds the user's permission flags, a browsable
 * tree of camera groups showing the selected group's subgroups and cameras, and a flag that marks
 * new clips. `initialState` publishes a content object with permission flags before any other
 * call. `loadGroups` then fetches groups in the background and passes them to `setGroups`, which
 * stores the list and selection and rebuilds `GroupsState`. Every later change goes through
 * `copyContent`, which merges into the last content, and `updateContent`, which skips emitting
 * when the state is unchanged. Navigation and load errors leave as `Action` events, not as state.
 */
package ru.quadenex.videocomfort.mycameras

import io.swagger.server.network.models.CameraGroupType
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.getOfflineSince
import javax.inject.Inject
import ru.quadenex.videocomfort.AppPreferences
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.domain.interactor.camera.CameraGroupInteractor
import ru.quadenex.videocomfort.domain.interactor.camera.ClipDownloadInteractor
import ru.quadenex.videocomfort.image.ImageRequestFactory
import com.bumptech.glide.load.model.GlideUrl
import ru.quadenex.videocomfort.model.CameraHelper
import ru.quadenex.videocomfort.model.RolePermissions
import ru.quadenex.videocomfort.model.SessionState
import unnamed.CameraRepository
import unnamed.IoScheduler
import unnamed.MainThreadScheduler
import unnamed.NO_GROUP_ID
import unnamed.findGroup
import unnamed.findParentGroup
import unnamed.orDefault

class MyCamerasViewModel @Inject constructor(
  private val sessionState: SessionState,
  private val clipDownloadInteractor: ClipDownloadInteractor,
  private val cameraGroupInteractor: CameraGroupInteractor,
  private val cameraRepository: CameraRepository
) : BaseMviViewModel<MyCamerasState, MyCamerasViewModel.Action>() {

  /**
   * Last published content. `copyContent` fails with `checkNotNull` while this is null, so `init`
   * must set it before any other call.
   */
  private var content: MyCamerasState.MyCamerasContent? = null

  private var groups: List<CameraGroupType>? = null
  private var selectedGroupId: Int? = null

  init {
    content = initialState()
  }

  override fun initialState(): MyCamerasState.MyCamerasContent {
    val groupFeatureEnabled = isGroupFeatureEnabled()
    val hasDownloadVideoPermission = canDownloadVideos()
    val hasManageCameraTariffPermission = canManageCameraTariff()
    val hasManageCameraPermission = canManageCameras()
    val hasRegisterCamerasPermission = canRegisterCameras()
    val emptyContent = MyCamerasState.MyCamerasContent(
      groupFeatureEnabled,
      hasRegisterCamerasPermission,
      hasDownloadVideoPermission,
      hasManageCameraPermission,
      hasManageCameraTariffPermission
    )

    // `updateContent` already stores `emptyContent` in `content`, so `copyContent` works from here
    // on.
    updateContent(emptyContent)

    return emptyContent
  }

  /**
   * If the removed group was selected, selection moves up to its parent, found in the cached list
   * that still holds the removed group. At top level the parent is null, so selection goes to the
   * root. Groups are refetched in every case.
   */
  fun onGroupRemoved(id: Int) {
    selectedGroupId?.let {
      if (id == it) {
        val parent = groups.orDefault().findParentGroup(it)
        setGroups(groups, parent?.id)
      }
    }

    loadGroups()
  }

  fun addCameraClicked() {
    postAction(Action.AddCameraClicked(selectedGroupId))
  }

  fun createGroupClicked() {
    postAction(Action.GroupCreateClicked(selectedGroupId))
  }

  fun groupSettingsClicked() {
    // At top level nothing is selected, so no event is posted.
    selectedGroupId?.let { postAction(Action.GroupSettingsClicked(it)) }
  }

  fun dismissed() {
    // Passing null keeps the current groups state and only hides the clip indicator.
    updateContent(copyContent(null, false))
    postAction(Action.Dismissed)
  }

  /**
   * Groups are fetched only the first time. After that the cached list is rebuilt, which picks up
   * camera changes in `sessionState` without a network call.
   */
  fun reload() {
    if (isGroupFeatureEnabled()) {
      if (groups == null) {
        loadGroups()
      } else {
        setGroups(groups, selectedGroupId)
      }
    } else {
      setGroups(groups, selectedGroupId)
    }
  }

  fun loadGroups() {
    val request = cameraGroupInteractor.getCameraGroups()
      .subscribeOn(IoScheduler.io())
      .observeOn(MainThreadScheduler.mainThread())

    // The refetched groups keep the current selection. On failure the content stays as it was and
    // only an error event is posted.
    doRequestSingle(request, { groups -> setGroups(groups, selectedGroupId) }) { throwable ->
      postAction(Action.GroupLoadError(throwable))
    }
  }

  /**
   * Without download permission the indicator is never computed, so it keeps its last value.
   */
  fun requestClips() {
    if (!canDownloadVideos()) {
      return
    }

    val request = clipDownloadInteractor.getBakedFiles()
      .subscribeOn(IoScheduler.io())
      .observeOn(MainThreadScheduler.mainThread())

    doRequestSingle(request, {
      // For example, if the last stored update is 100, a clip with status 3 and `updatedAt` 150
      // turns the indicator on.
      val updated = it.firstOrNull { clip ->
        clip.status == 3 && clip.updatedAt.orDefault() > AppPreferences.getLastClipUpdate()
      }
      // False is passed explicitly when no clip matches, so the indicator can turn off as well as
      // on.
      updateContent(copyContent(null, updated != null))
    }) {
      it.printStackTrace()
    }
  }

  override fun onLoadingChanged(loading: Boolean) {
    setState(MyCamerasState.MyCamerasLoadingState(loading))
  }

  fun openGroup(groupId: Int?) = setGroups(groups, groupId)

  /**
   * A null list means no groups: `buildGroupsState` then lists every camera from `sessionState`
   * flat.
   */
  fun setGroups(groups: List<CameraGroupType>?, groupId: Int?) {
    this.groups = groups
    selectedGroupId = groupId
    updateContent(copyContent(buildGroupsState(groups, groupId), null))
  }

  private fun buildGroupsState(
    groups: List<CameraGroupType>?,
    groupId: Int?
  ): GroupsState {
    // If `groupId` is null or not found in the list, `currentGroup` is null and the top level is
    // shown.
    val currentGroup = groupId?.let { groups.orDefault().findGroup(it) }
    val currentGroupParent = groupId?.let { groups.orDefault().findParentGroup(it) }
    val aboveParentGroup = currentGroupParent?.let { groups.orDefault().findParentGroup(it.id) }
    // Counts the grandparent and every ancestor above it. With A > B > C > D and D selected, the
    // parent is C, the group above it is B, and the count is 2 (B and A).
    val aboveParentGroupCount = aboveParentGroup?.let { group -> groupDepth(group, groups) }

    fun nonZeroSubgroups(group: CameraGroupType) =
      group.cameraGroups.filter { it.id != 0 }

    // Cameras are resolved through `sessionState` by uid, and any uid not found there is dropped.
    fun collectCameras(group: CameraGroupType) =
      group.cameras
        .mapNotNull { CameraHelper.findCameraByUid(sessionState, it.uid) }

    val nestedRawItems =
      if (groups != null) {
        mutableListOf<Any>().apply {
          if (currentGroup != null) {
            addAll(nonZeroSubgroups(currentGroup))
            addAll(collectCameras(currentGroup))
          } else {
            // Groups with id 0 are skipped at top level.
            groups
              .filter { it.id != 0 }
              .forEach { group ->
                // cameras outside of any group are listed directly instead of as a group
                if (group.id != NO_GROUP_ID) {
                  add(group)
                } else if (group.cameras.isNotEmpty()) {
                  addAll(collectCameras(group))
                }
              }
          }
        }
      } else {
        // With no group data, every session camera is listed.
        sessionState.cameras
      }

    // Groups and cameras count together. Up to two items get large images; three or more get
    // medium ones.
    val cameraSize = when {
      nestedRawItems.size <= 2 -> ImageRequestFactory.Size.LARGE
      else -> ImageRequestFactory.Size.MEDIUM
    }

    val items = nestedRawItems
      .mapNotNull {
        // Only groups and cameras become items, and anything else is dropped.
        when (it) {
          is CameraGroupType -> Item.Group.create(cameraRepository, sessionState, it)
          is CameraType -> Item.CameraItem.create(cameraRepository, cameraSize, sessionState, it)
          else -> null
        }
      }

    return GroupsState(
      containsGroupItems = groups != null,
      currentGroup,
      currentGroupParent,
      aboveParentGroup,
      aboveParentGroupCount,
      items
    )
  }

  /**
   * Counts the group itself plus each ancestor until `findParentGroup` returns null, so the result
   * is at least 1.
   */
  private fun groupDepth(group: CameraGroupType, groups: List<CameraGroupType>?): Int {
    var depth = 0
    var current: CameraGroupType? = group
    while (current != null) {
      depth++
      current = groups.orDefault().findParentGroup(current.id)
    }
    return depth
  }

  /**
   * A null argument keeps the previous value: the previous groups state, or the previous indicator
   * flag (false if there was none). Clip totals and camera count are recomputed from
   * `sessionState` on every call.
   */
  private fun copyContent(
    groupsState: GroupsState?,
    clipUpdatedIndicatorVisible: Boolean?
  ) =
    checkNotNull(content).copy(
      totalClips = totalClips(),
      cachedCamerasCount = sessionState.cameras.size,
      groupsState = groupsState ?: checkNotNull(content).groupsState,
      clipUpdatedIndicatorVisible = clipUpdatedIndicatorVisible
        ?: content?.clipUpdatedIndicatorVisible == true
    )

  /**
   * Compares against the last content, so an unchanged content is not emitted again.
   */
  private fun updateContent(content: MyCamerasState.MyCamerasContent) {
    if (content == this.content) {
      return
    }

    setState(content)
    this.content = content
  }

  private fun totalClips(): Int {
    // Total clip count summed over all cameras in the session.
    return sessionState.cameras.sumBy { it.totalClips }
  }

  private fun canDownloadVideos() = RolePermissions.canDownloadVideos(sessionState)

  private fun canManageCameras() = RolePermissions.canManageCameras(sessionState)

  private fun canManageCameraTariff() = RolePermissions.canManageCameraTariff(sessionState)

  private fun canRegisterCameras() = RolePermissions.canRegisterCameras(sessionState)

  private fun isGroupFeatureEnabled() = true

  data class GroupsState(
    val containsGroupItems: Boolean = false,
    val currentGroup: CameraGroupType? = null,
    val currentGroupParent: CameraGroupType? = null,
    val aboveParentGroup: CameraGroupType? = null,
    val aboveParentGroupCount: Int? = null,
    val items: List<Item> = emptyList()
  ) {

    /**
     * True for a count of 2 or more, because `groupDepth` never returns 0. Both flags are false
     * when there is no group above the parent.
     */
    val hasMultipleAboveParents: Boolean
      get() = aboveParentGroupCount?.let { it != 1 } ?: false

    val hasSingleAboveParent: Boolean
      get() = aboveParentGroupCount?.let { it == 1 } ?: false

  }

  /**
   * One-off events for the screen, not part of the rendered state.
   */
  sealed class Action {

    data class AddCameraClicked(val groupId: Int?) : Action()

    data class GroupCreateClicked(val parentId: Int?) : Action()

    data class GroupSettingsClicked(val id: Int) : Action()

    data class GroupLoadError(val throwable: Throwable) : Action()

    object Dismissed : Action()

  }

  companion object {
    /**
     * Maximum number of camera previews inside one group tile.
     */
    private const val MAX_PREVIEW_ITEMS_COUNT = 4
  }

  sealed class Item {

    /**
     * Equal for all instances of one subclass and distinct between `CameraItem` and `Group`, so it
     * can serve as a view type.
     */
    fun itemType(): Int {
      return javaClass.hashCode()
    }

    class CameraItem(
      val camera: CameraType,
      val image: GlideUrl,
      val isOwner: Boolean,
      val isViewer: Boolean,
      val state: CameraType.State,
      val statusLevel: Int,
      val offlineSince: String?
    ) : Item() {

      companion object {
        fun create(
          cameraRepository: CameraRepository,
          size: ImageRequestFactory.Size,
          sessionState: SessionState,
          camera: CameraType
        ): CameraItem {
          // the uid string is interned so that equal uids share one instance
          val internedCamera = camera.uid?.let { camera.withUid(it.intern()) } ?: camera
          // Permission and the image uid are read from the camera as it was passed in.
          val permission = camera.permission

          return CameraItem(
            camera = internedCamera,
            image = cameraRepository.createImageRequest(
              camera.uid.orDefault(),
              size,
              ImageRequestFactory.Kind.TIMELINE,
              null
            ),
            isOwner = permission == CameraType.Permission.OWNER,
            isViewer = permission == CameraType.Permission.VIEWER,
            state = internedCamera.getState(sessionState.speed),
            statusLevel = internedCamera.statusLevel,
            offlineSince = internedCamera.getOfflineSince()
          )
        }
      }
    }

    class Group(
      val group: CameraGroupType,
      val cameras: List<CameraItem>,
      val excess: Int
    ) : Item() {

      companion object {

        fun create(
          cameraRepository: CameraRepository,
          sessionState: SessionState,
          group: CameraGroupType
        ): MyCamerasViewModel.Item.Group {
          // Walks the group and its nested subgroups depth-first and keeps at most four cameras
          // for preview. Every further camera that has a uid adds one to `excess`. For example,
          // six uid-bearing cameras that are all found give four previews and an excess of 2.
          var excess = 0
          val cameras = mutableListOf<CameraType>()

          collectCameras(
            group,
            sessionState,
            add = { cameras += it },
            isFull = { cameras.size == MAX_PREVIEW_ITEMS_COUNT },
            onOverflow = { excess += 1 }
          )

          return Group(
            group,
            cameras.map {
              CameraItem.create(
                cameraRepository,
                ImageRequestFactory.Size.SMALL,
                sessionState,
                it
              )
            },
            excess
          )
        }

        private fun collectCameras(
          group: CameraGroupType,
          sessionState: SessionState,
          add: (CameraType) -> Unit,
          isFull: () -> Boolean,
          onOverflow: () -> Unit,
        ) {
          // A group's own cameras come before its subgroups. Cameras without a uid are skipped
          // entirely. A uid not found in `sessionState` takes no preview slot, but once the
          // previews are full it still adds to the overflow count.
          group.cameras
            .forEach {
              it.uid?.let { uid ->
                if (isFull()) {
                  onOverflow()
                } else {
                  CameraHelper.findCameraByUid(sessionState, uid)?.let(add)
                }
              }
            }

          // Recurses into subgroups other than id 0, sharing the same callbacks, so the limit of
          // four applies across the whole subtree.
          group.cameraGroups.filter { it.id != 0 }.forEach {
            collectCameras(it, sessionState, add, isFull, onOverflow)
          }
        }
      }
    }
  }
}
