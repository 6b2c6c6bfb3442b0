/*
 * Event type in the video control flow that carries a single message text.
 */
package ru.quadenex.videocomfort.screens.video.ptz

internal data class ShowSnackbarMessage(val message: String) : VideoControlEvent
