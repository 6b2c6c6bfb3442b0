/*
 * Models the my-cameras screen as loading or content. Content computes its action flags once, at
 * construction, from permissions and counts.
 */
package ru.quadenex.videocomfort.mycameras

sealed class MyCamerasState {

    data class MyCamerasLoadingState(
        val loading: Boolean
    ) : MyCamerasState()

    data class MyCamerasContent(

        val groupFeatureEnabled: Boolean,
        val hasRegisterCamerasPermission: Boolean,
        val hasDownloadVideoPermission: Boolean,
        val hasManageCameraPermission: Boolean,
        val hasManageCameraTariffPermission: Boolean,

        val totalClips: Int = 0,
        val cachedCamerasCount: Int = 0,

        val groupsState: MyCamerasViewModel.GroupsState = MyCamerasViewModel.GroupsState(),
        val clipUpdatedIndicatorVisible: Boolean = false
    ): MyCamerasState(){
        /**
         * Needs at least one clip, so totalClips 0 disables downloads even with the permission.
         */
        val canDownloadVideos = hasDownloadVideoPermission && totalClips > 0
        val canManageCameras = hasManageCameraPermission && groupFeatureEnabled
        /**
         * True only when no cameras are cached; for example, cachedCamerasCount 2 gives false even
         * with the permission.
         */
        val canRegisterNewCamera = cachedCamerasCount == 0 && hasRegisterCamerasPermission
    }
}
