/*
 * States the sensor settings fragment renders. Content describes each sensor section, and its
 * defaults hide every section. Loading and Retry separately toggle the blocking overlay and the
 * retry panel.
 */
package ru.quadenex.videocomfort.screens.settings.sensor

import ru.quadenex.videocomfort.network.Preset

sealed class SensorsState {
    data class Content(
        val isLineCrossingDetectionVisible: Boolean = false,
        val isLineCrossingDetectionEnabled: Boolean = false,
        val isSoundTriggerSettingsVisible: Boolean = false,
        val isSoundTriggerSettingsChecked: Boolean = false,
        val soundDaySensitivityProgress: Int? = null,
        val isPassiveInfraredVisible: Boolean = false,
        val isPassiveInfraredChecked: Boolean = false,
        val isMotionDetectionVisible: Boolean = false,
        val isMotionDetectionChecked: Boolean = false,
        val isMotionDetectionRegionsConfigured: Boolean = false,
        val motionDetectionPresetName: String? = null,
        val motionDetectionPresetList: List<Preset> = emptyList()
    ) : SensorsState() {
        /**
         * True only when none of the four on-flags is set. Visibility flags are ignored, so the
         * default Content counts as idle.
         */
        val isIdle: Boolean get() = !isLineCrossingDetectionEnabled && !isSoundTriggerSettingsChecked &&
                !isPassiveInfraredChecked && !isMotionDetectionChecked
    }

    data class Loading(val isLoading: Boolean) : SensorsState()
    data class Retry(val isRetry: Boolean) : SensorsState()
}
