/*
 * Describes the camera settings screen as one of three sealed states: a retry flag, a loading
 * flag, or a content snapshot of each setting's visibility, checked value and selectable presets.
 */
package ru.quadenex.videocomfort.screens.camera.settings

import io.swagger.server.network.models.ZoneRuleIDType
import ru.quadenex.videocomfort.network.Preset

sealed class CameraSettingsState {
    /**
     * Retry and Loading carry only a Boolean, so the flag, not the type alone, tells whether that
     * state is active.
     */
    data class Retry(val isRetry: Boolean) : CameraSettingsState()
    data class Loading(val isLoading: Boolean) : CameraSettingsState()
    /**
     * Every field has a default, so content can be built from only the known values, and copy()
     * can change one field while keeping the rest.
     */
    data class CameraSettingsContent(
        val isCameraFlipSettingVisible: Boolean = false,
        val isCameraFlipSettingChecked: Boolean = false,
        val isMicrophoneSettingVisible: Boolean = false,
        val isMicrophoneSettingChecked: Boolean = false,
        val isNoiseReductionSettingChecked: Boolean = false,
        val isPublicationChecked: Boolean = false,
        val publicationLink: String? = null,
        val isNotificationSettingVisible: Boolean = false,
        val isNotificationSettingChecked: Boolean = false,
        val isTranslationVisible: Boolean = false,
        val isTranslationChecked: Boolean = false,
        val isRulesSettingVisible: Boolean = false,
        val rulesList: List<ZoneRuleIDType>? = null,
        val qualityPreset: Preset? = null,
        val qualityPresetList: List<Preset>? = null,
        val timeOffsetPreset: Preset? = null,
        val timeOffsetPresetList: List<Preset>? = null,
        val watermarkPreset: Preset? = null,
        val watermarkPresetList: List<Preset>? = null,
        val cameraName: String? = null,
        val isNameClickable: Boolean = false,
    ) : CameraSettingsState()
}
