/*
 * Models the clips screen as a loading flag or content. Content defaults to no clips, both flags
 * false and a null counter.
 */
package ru.quadenex.videocomfort.mycameras

import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor

sealed class ClipsState {

    data class ClipsLoadingState(
        val loading: Boolean = false
    ): ClipsState()

    data class ClipsContent(
        val clips: List<ClipsViewModel.ClipItem> = emptyList(),
        val canCreateClips: Boolean = false,

        val hasCreateVideosPermission: Boolean = false,
        val counter: CameraInteractor.RemainingClipsInfo? = null
    ) : ClipsState()

}
