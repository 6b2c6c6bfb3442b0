/*
 * States of the motion-detection screen: a loading flag, editable content (priority toggle,
 * sensitivity presets, motion regions, all empty by default), or a retry flag after a failed load.
 */
package ru.quadenex.videocomfort.screens.settings.motion.detection

import io.swagger.server.network.models.MotionRegionType
import ru.quadenex.videocomfort.network.Preset

sealed class MotionDetectionState {
    data class Loading(val isLoading: Boolean) : MotionDetectionState()

    data class Content(
        val isPriorityChecked: Boolean = false,
        val sensitivityPresetList: List<Preset> = listOf(),
        val regionsList: List<MotionRegionType> = emptyList()
    ) : MotionDetectionState()

    data class Retry(val isRetry: Boolean) : MotionDetectionState()
}
