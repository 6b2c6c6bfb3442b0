/*
 * Describes what the video screen should render as one of three immutable states: loading on or
 * off, a failure carrying its cause, or content. Content is a flat set of flags for the camera
 * movement abilities, panels and animations that apply, plus image settings and a zoom maximum.
 * Being data classes, states compare by value, and new ones can be made by copying with single
 * fields changed.
 */
package ru.quadenex.videocomfort.screens.video.ptz

import io.swagger.server.network.models.ImageSettingsStructType

sealed class ViewState {

    data class LoadingState(val isLoading : Boolean) : ViewState()

    data class ErrorState(val error: Throwable,
                    ) : ViewState()


    /**
     * Defaults describe a screen with all movement hidden and unavailable: step 1, zoom max 0 and
     * no image settings, while itemPtzAction and enabledTimeLine start true.
     */
    data class ContentState(val step: Int = 1,
                            val showPtzPanel: Boolean = false,
                            val showPtzSavePositionCameraPanel: Boolean = false,
                            val imageSettingsStructType: ImageSettingsStructType? = null,
                            val ptzAbsolute: Boolean = false,
                            val ptzPanEnabled: Boolean = false,
                            val ptzTiltEnabled: Boolean = false,
                            val ptzZoomEnabled: Boolean = false,
                            val ptzRewindEnabled: Boolean = false,
                            val ptzZoomMax: Int = 0,
                            val focusEnabled: Boolean = false,

                            val itemPtzAction : Boolean = true,
                            val ptzEnabledEditPositionName: Boolean = false,

                            val ptzActionUseAnimation : Boolean = false,
                            val ptzPanelUseAnimation : Boolean = false,

                            val hideAllPtz: Boolean = false,
                            val invalidateOptionsMenu: Boolean = false,
                            val enabledTimeLine:Boolean = true) : ViewState()
}
