/*
 * Defines the closed set of events for the video screen, covering navigation, playback control,
 * camera setup, bookmarks and error reporting. Events without data are singleton objects, while
 * events that carry data are data classes, so two such events are equal when their fields match.
 * Because the base class is sealed, a when expression over VideoEvent can be exhaustive without an
 * else branch.
 */
package ru.quadenex.videocomfort.screens.video.main

import io.swagger.server.network.models.CameraFragmentType
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.EstoreEventType
import org.joda.time.DateTime
import ru.quadenex.videocomfort.screens.video.PlayerInput
import ru.quadenex.videocomfort.screens.video.TimeLinePreferences

sealed class VideoEvent {
    object Close : VideoEvent()

    object Reload : VideoEvent()

    object Exit : VideoEvent()

    data class ErrorMessage(
        val errorMessage: String
    ) : VideoEvent()

    data class HandleBookmarkCreated(
        val bookmark: EstoreEventType
    ) : VideoEvent()

    /**
     * The fragment list may be null whatever isSuccess holds, so the two values have to be read
     * separately.
     */
    data class HandleFragmentRequest(
        val cameraFragmentList: List<CameraFragmentType>?,
        val isSuccess: Boolean
    ) : VideoEvent()

    object Refresh : VideoEvent()
    object Back : VideoEvent()

    data class OpenManageArchive(
        val cameraUid: String
    ) : VideoEvent()

    object Mute : VideoEvent()

    data class RefreshState(
        val camera: CameraType
    ) : VideoEvent()

    object Pause : VideoEvent()
    object Play : VideoEvent()

    object Retry : VideoEvent()

    object ScreenshotSaved : VideoEvent()

    data class SetScreamerToken(
        val streamerToken: String?,
        val uToken: String?
    ) : VideoEvent()

    data class SetupCamera(
        val cameraType: CameraType
    ) : VideoEvent()

    data class ShowCalendarDialog(
        val cameraUid: String,
        val playerInput: PlayerInput
    ) : VideoEvent()

    /**
     * Level WARNING keeps existing uses compiling but flags them, and the message points to
     * VideoViewState.Dialog.
     */
    @Deprecated(message = "Use VideoViewState.Dialog instead!", level = DeprecationLevel.WARNING)
    data class ShowErrorMessage(
        val errorMessage: String,
        val isDialog: Boolean
    ) : VideoEvent()

    /**
     * Only positionDateTime is required here, while the timeline preferences and the start time
     * may be null.
     */
    data class StartCamera(
        val timeLinePreferences: TimeLinePreferences?,
        val startDateTime: DateTime?,
        val positionDateTime: DateTime
    ) : VideoEvent()

    data class UpdateCameraMode(
        val camera: CameraType
    ) : VideoEvent()
}
