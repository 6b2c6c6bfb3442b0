/*
 * Enumerates the two playback inputs, CLOUD and RECORDER, that the calendar dialog receives.
 */
package ru.quadenex.videocomfort.screens.video

enum class PlayerInput {
    CLOUD,
    RECORDER,
}
