/*
 * Screen states: a loading flag, the editable trigger settings, or a retry flag that is set when
 * fetching the settings fails.
 */
package ru.quadenex.videocomfort.screens.settings.line.crossing

import io.swagger.server.network.models.CoordinatesType

sealed class LineCrossingState {
    data class Loading(val isLoading: Boolean) : LineCrossingState()

    /**
     * The defaults mean disabled, no preset, zero sensitivity and no line.
     */
    data class Content(val isEnabled: Boolean = false,
                       val directionPresetName: String? = null,
                       val sensitivity: Int = 0,
                       val coordinateBegin: CoordinatesType? = null,
                       val coordinateEnd: CoordinatesType? = null) : LineCrossingState()

    data class Retry(val isRetry: Boolean = false) : LineCrossingState()
}
