/*
 * Models the camera-group screen as either a loading flag or content whose derived properties
 * recompute from the checked items on every read.
 */
package ru.quadenex.videocomfort.mycameras

import io.swagger.server.network.models.CameraType

sealed class CamerasGroupState {

    data class CamerasGroupLoadingState(
        val isLoading: Boolean
    ) : CamerasGroupState()

    data class CamerasGroupContent(
        val isNewGroup: Boolean = true,

        val cameraItems: List<CamerasGroupViewModel.CameraItem> = emptyList(),
        val groupName: String = "",
        val filter: String = "",
    ) : CamerasGroupState() {

        private fun filterVisibleItems() = cameraItems.filter { it.isChecked }

        /**
         * Holds the uids of checked cameras with null uids dropped and duplicates merged, so its
         * size can be below visibleCount.
         */
        val visibleCameraUids: Set<String>
            get() = filterVisibleItems()
                .mapNotNull { it.camera.uid }
                .toSet()

        val cameraTypes: List<CameraType>
            get() = cameraItems.map { it.camera }

        val visibleCount: Int
            get() = filterVisibleItems().size
    }
}
