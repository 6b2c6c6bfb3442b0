/*
 * Holds the whole immutable UI state of the video screen as one data class value, so changes are
 * made with copy and states compare field by field. Every field except playerInput has a default,
 * so a fresh state needs only a player input.
 */
package ru.quadenex.videocomfort.screens.video.main

import io.swagger.server.network.models.CameraType
import ru.quadenex.videocomfort.screens.video.PlayerInput

data class VideoViewState(
    val camera: CameraType? = null,
    val cameraName: String = "",
    val isDvrAvailable: Boolean = false,
    val playerInput: PlayerInput,
    val isNoCameras: Boolean = false,
    val isLoading: Boolean = false,
    val dialog: Dialog? = null,
    val pttHelp: Boolean = false,
    val pttToast: Boolean = false,
    val isLowTrafficButtonClickable: Boolean = true,
    val isLowTrafficButtonVisible: Boolean = false
) {
    /**
     * A null dialog in the state is distinct from the Hide object, and only
     * RecordAudioPermissionDenied carries data.
     */
    sealed class Dialog {
        object Loading : Dialog()
        object Empty : Dialog()
        object Hide : Dialog()
        object FeedbackEmpty : Dialog()
        object FeedbackSent : Dialog()
        data class RecordAudioPermissionDenied(
            val isForever: Boolean
        ) : Dialog()
    }
}
