/*
 * Loads a camera's sensor trigger settings and turns the server's answer into a screen state of
 * toggles, a sound sensitivity and motion presets. Each change the user makes is sent as one
 * request through the sensor settings service. The confirmed result is then copied into a single
 * cached Content state. Calling decrementLoading first is required, because it stores the camera
 * id that every later request and navigation reads. A failed fetch either leaves the screen or
 * shows a retry state, and a failed update restores the last confirmed state.
 */
package ru.quadenex.videocomfort.screens.settings.sensor

import io.swagger.server.network.models.LineCrossingTriggerSettingsType
import io.swagger.server.network.models.PirTriggerSettingsType
import io.swagger.server.network.models.SoundTriggerSettingsType
import io.swagger.server.network.models.body.UserCamerasMotionTriggersParamsType
import javax.inject.Inject
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.network.VcApiException
import ru.quadenex.videocomfort.factory.settings.sensor.SensorSettingsFactory
import unnamed.SensorSettingsService

class SensorSettingsViewModel @Inject internal constructor(
    private val settingsRepository: SensorSettingsService
) : BaseMviViewModel<SensorsState, SensorsEffect>() {

    /**
     * Last state the server confirmed. Every successful update copies from it, and every failed
     * one re-emits it unchanged, so the view drops an unconfirmed toggle.
     */
    private var content: SensorsState.Content = SensorsState.Content()

    /**
     * Set only by decrementLoading. Any request or navigation before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraUid: String

    override fun onLoadingChanged(loading: Boolean) {
        setState(SensorsState.Loading(loading))
    }

    override fun initialState(): SensorsState {
        return content
    }

    /**
     * Entry point. It hides any earlier retry state and then fetches the settings again, so it can
     * also serve as the retry action.
     */
    fun decrementLoading(cameraUid: String) {
        this.cameraUid = cameraUid
        setState(SensorsState.Retry(false))
        fetchSensorSettings()
    }

    private fun fetchSensorSettings() {
        // Asks for every SensorSettingsFactory.Setting value at once, so one response fills the
        // whole screen.
        doRequest(
            settingsRepository.getSensorSettings(
                cameraUid,
                SensorSettingsFactory.Setting.values().toSet()
            ),
            { applyFetchedSettings(it) },
            {
                // An API error means the camera's settings cannot be shown, so the screen reports
                // it and closes. Other failures offer a retry instead.
                if (it is VcApiException) {
                    postAction(SensorsEffect.InfoMessageEffect)
                    navigateBack()
                } else {
                    setState(SensorsState.Retry(true))
                }
            }
        )
    }

    private fun applyFetchedSettings(settings: SensorSettingsService.SensorSettings) {
        // An empty result is treated like an API error: an info message is shown and the screen is
        // left.
        if (settings.isEmpty()) {
            postAction(SensorsEffect.InfoMessageEffect)
            navigateBack()
        } else {
            settings.run {
                // Motion counts as on only when its mode is ALWAYS_ON. A missing
                // motionTriggerParams also yields false.
                val isMotionDetectionChecked =
                    motionTriggerParams?.mode == UserCamerasMotionTriggersParamsType.ModeEnum.ALWAYS_ON
                // For line crossing, sound and PIR, one flag records whether the trigger exists at
                // all and another records whether its mode is ALWAYS_ON.
                val isLineCrossingChecked =
                    lineCrossingTriggerSettingsType != null
                val isLineCrossingEnabled =
                    lineCrossingTriggerSettingsType?.mode == LineCrossingTriggerSettingsType.ModeEnum.ALWAYS_ON
                val isSoundTriggerEnabled =
                    soundTriggerSettingsType != null
                val isSoundTriggerChecked =
                    soundTriggerSettingsType?.mode == SoundTriggerSettingsType.ModeEnum.ALWAYS_ON
                val soundSensitivityProgress =
                    soundTriggerSettingsType?.daySensitivity
                val isPirTriggerChecked =
                    pirTriggerSettingsType != null
                val isPassiveInfraredChecked =
                    pirTriggerSettingsType?.mode == PirTriggerSettingsType.ModeEnum.ALWAYS_ON
                // Presets are available only when both the params and the preset list came back.
                val isMotionTriggerPresetsChecked =
                    motionTriggerParams != null && motionTriggerPresetList != null
                // For example, mode ALWAYS_ON with null or empty regions gives false. Regions are
                // counted only while motion detection is on.
                val isMotionDetectionRegionsChecked =
                    isMotionDetectionChecked && !motionTriggerParams?.regions.isNullOrEmpty()

                applyState(
                    content.copy(
                        isLineCrossingChecked,
                        isLineCrossingEnabled,
                        isSoundTriggerEnabled,
                        isSoundTriggerChecked,
                        soundSensitivityProgress,
                        isPirTriggerChecked,
                        isPassiveInfraredChecked,
                        isMotionTriggerPresetsChecked,
                        isMotionDetectionChecked,
                        isMotionDetectionRegionsChecked,
                        motionTriggerParams?.generalPresetName,
                        motionTriggerPresetList.orEmpty()
                    )
                )
            }
        }
    }

    /**
     * Used only by update requests. Unlike the initial fetch, an API error here shows a message
     * and keeps the screen open.
     */
    private fun handleError(error: Throwable) {
        when (error) {
            is VcApiException -> {
                postAction(SensorsEffect.ErrorMessageEffect)
            }
            else -> {
                setState(SensorsState.Retry(true))
            }
        }
    }

    /**
     * Both navigation methods pass the stored camera id, so they also depend on decrementLoading
     * having run.
     */
    fun incrementLoading() = navigateToDirections(
        SensorSettingsFragmentDirections.toLineCrossingFragment(cameraUid)
    )

    fun openMotionDetectionSettings() = navigateToDirections(
        SensorSettingsFragmentDirections.toMotionDetection(cameraUid)
    )

    fun setSoundSensitivity(sensitivity: Int) {
        // Keeps the current sound on/off value and sends only the new sensitivity.
        saveSoundSettings(content.isSoundTriggerSettingsChecked, sensitivity)
    }

    fun setPassiveInfraredEnabled(enabled: Boolean) {
        // A value equal to the cached one sends no request. The same guard appears in
        // setSoundEnabled, setMotionDetectionEnabled and setPresetName.
        if (enabled == content.isPassiveInfraredChecked) return
        doRequest(
            settingsRepository.updatePirTrigger(cameraUid, enabled),
            {
                applyState(
                    content.copy(
                        isPassiveInfraredChecked =
                        it.mode == PirTriggerSettingsType.ModeEnum.ALWAYS_ON
                    )
                )
            },
            {
                // Reapplying the unchanged cache reverts the switch before the error is reported.
                applyState(content)
                handleError(it)
            }
        )
    }

    fun setSoundEnabled(enabled: Boolean) {
        if (enabled == content.isSoundTriggerSettingsChecked) return
        // When no sensitivity has been loaded yet, 0 is sent. For example, enabling sound with a
        // null progress sends (true, 0).
        saveSoundSettings(enabled, content.soundDaySensitivityProgress ?: 0)
    }

    fun setMotionDetectionEnabled(enabled: Boolean) {
        if (enabled == content.isMotionDetectionChecked) return
        saveMotionDetectionSettings(enabled, content.motionDetectionPresetName)
    }

    fun setPresetName(presetName: String) {
        if (content.motionDetectionPresetName == presetName) return
        saveMotionDetectionSettings(content.isMotionDetectionChecked, presetName)
    }

    /**
     * Mode and preset name are always sent together, so changing one resends the current value of
     * the other.
     */
    private fun saveMotionDetectionSettings(checked: Boolean, presetName: String?) {
        doRequest(
            settingsRepository.updateMotionTriggers(
                cameraUid,
                checked,
                presetName,
                null
            ),
            {
                // Both fields are taken from the server response rather than from the requested
                // values.
                applyState(
                    content.copy(
                        isMotionDetectionChecked =
                        it.mode == UserCamerasMotionTriggersParamsType.ModeEnum.ALWAYS_ON,
                        motionDetectionPresetName = it.generalPresetName
                    )
                )
            },
            {
                applyState(content)
                handleError(it)
            }
        )
    }

    /**
     * The stored sensitivity is the daySensitivity the server returns, not necessarily the value
     * sent.
     */
    private fun saveSoundSettings(checked: Boolean, sensitivity: Int) {
        doRequest(
            settingsRepository.updateSoundTrigger(cameraUid, checked, sensitivity),
            {
                applyState(
                    content.copy(
                        isSoundTriggerSettingsChecked = it.mode == SoundTriggerSettingsType.ModeEnum.ALWAYS_ON,
                        soundDaySensitivityProgress = it.daySensitivity
                    )
                )
            },
            {
                applyState(content)
                handleError(it)
            }
        )
    }

    /**
     * Saving before emitting keeps the cache and the displayed state identical.
     */
    private fun applyState(content: SensorsState.Content) {
        this.content = content
        setState(this.content)
    }
}
