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

class SensorSettingsViewModel @Inject constructor(
    private val settingsRepository: SensorSettingsService
) : BaseMviViewModel<SensorsState, SensorsEffect>() {

    /**
     * Last content confirmed by the server; every save copies from it and failures re-emit it.
     */
    private var state: SensorsState.ContentState = SensorsState.ContentState()

    /**
     * Set only by decrementLoading; the navigation and save methods throw if called before it.
     */
    private lateinit var cameraUid: String

    override fun onLoadingChanged(loading: Boolean) {
        setState(SensorsState.LoadingState(loading))
    }

    override fun initialState(): SensorsState {
        return state
    }

    fun decrementLoading(cameraUid: String) {
        this.cameraUid = cameraUid
        // Hides any earlier retry prompt before fetching again.
        setState(SensorsState.RetryState(false))
        fetchSensorSettings()
    }

    private fun fetchSensorSettings() {
        doRequestSingle(
            settingsRepository.getSensorSettings(
                cameraUid,
                SensorSettingsFactory.Setting.values().toSet()
            ),
            onSuccess = { applyFetchedSettings(it) },
            onError = {
                if (it is VcApiException) {
                    // API errors close the screen; other failures offer a retry instead.
                    postAction(SensorsEffect.InfoMessageEffect)
                    navigateBack()
                } else {
                    setState(SensorsState.RetryState(true))
                }
            }
        )
    }

    private fun applyFetchedSettings(settings: SensorSettingsService.SensorSettings) {
        // A response with no settings is handled like an API error: message, then leave the
        // screen.
        if (settings.isEmpty()) {
            postAction(SensorsEffect.InfoMessageEffect)
            navigateBack()
        } else {
            settings.run {
                val isMotionDetectionChecked =
                    motionTriggersParams?.mode == UserCamerasMotionTriggersParamsType.ModeEnum.ALWAYS_ON
                val isLineCrossingChecked =
                    lineCrossingTriggerSettings != null
                val isLineCrossingEnabled =
                    lineCrossingTriggerSettings?.mode == LineCrossingTriggerSettingsType.ModeEnum.ALWAYS_ON
                val isSoundTriggerEnabled =
                    soundTriggerSettings != null
                val isSoundTriggerChecked =
                    soundTriggerSettings?.mode == SoundTriggerSettingsType.ModeEnum.ALWAYS_ON
                val soundSensitivityProgress =
                    soundTriggerSettings?.daySensitivity
                val isPirTriggerChecked =
                    pirTriggerSettings != null
                val isPassiveInfraredChecked =
                    pirTriggerSettings?.mode == PirTriggerSettingsType.ModeEnum.ALWAYS_ON
                val isMotionTriggerPresetsChecked =
                    motionTriggersParams != null && motionTriggerPresets != null
                val isMotionDetectionRegionsChecked =
                    isMotionDetectionChecked && !motionTriggersParams?.regions.isNullOrEmpty()

                // Arguments are positional, so their order must follow the ContentState parameter
                // order.
                applyState(
                    state.copy(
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
                        motionTriggersParams?.generalPresetName,
                        motionTriggerPresets.orEmpty()
                    )
                )
            }
        }
    }

    /**
     * API errors only show a message and keep the screen; other failures switch to the retry
     * state.
     */
    private fun handleError(error: Throwable) {
        when (error) {
            is VcApiException -> {
                postAction(SensorsEffect.ErrorMessageEffect)
            }
            else -> {
                setState(SensorsState.RetryState(true))
            }
        }
    }

    fun incrementLoading() = navigateToDirections(
        SensorsSettingsFragmentDirections.toLineCrossingFragment(cameraUid)
    )

    fun openMotionDetectionSettings() = navigateToDirections(
        SensorsSettingsFragmentDirections.toMotionDetection(cameraUid)
    )

    fun setSoundSensitivity(sensitivity: Int) {
        // Keeps the current enabled flag and changes only the sensitivity.
        saveSoundSettings(state.isSoundTriggerChecked, sensitivity)
    }

    fun setPassiveInfraredEnabled(enabled: Boolean) {
        // Skips the request when the value already matches the cached state.
        if (enabled == state.isPassiveInfraredChecked) return
        doRequestSingle(
            settingsRepository.updatePirTrigger(cameraUid, enabled),
            {
                // Takes the mode from the server response, not from the requested value.
                applyState(
                    state.copy(
                        isPassiveInfraredChecked =
                        it.mode == PirTriggerSettingsType.ModeEnum.ALWAYS_ON
                    )
                )
            },
            {
                // Re-emits the last confirmed content so the view drops the change the server
                // rejected; the cached state is not touched on failure.
                applyState(state)
                handleError(it)
            }
        )
    }

    fun setSoundEnabled(enabled: Boolean) {
        if (enabled == state.isSoundTriggerChecked) return
        // A missing sensitivity is sent as 0.
        saveSoundSettings(enabled, state.soundSensitivityProgress ?: 0)
    }

    fun setMotionDetectionEnabled(enabled: Boolean) {
        if (enabled == state.isMotionDetectionChecked) return
        saveMotionDetectionSettings(enabled, state.motionPresetName)
    }

    fun setPresetName(presetName: String) {
        if (state.motionPresetName == presetName) return
        saveMotionDetectionSettings(state.isMotionDetectionChecked, presetName)
    }

    private fun saveMotionDetectionSettings(checked: Boolean, presetName: String?) {
        doRequestSingle(
            settingsRepository.updateMotionTriggers(
                cameraUid,
                checked,
                presetName,
                null
            ),
            {
                // Both fields come from the response, so the server may override the requested
                // flag or preset.
                applyState(
                    state.copy(
                        isMotionDetectionChecked =
                        it.mode == UserCamerasMotionTriggersParamsType.ModeEnum.ALWAYS_ON,
                        motionPresetName = it.generalPresetName
                    )
                )
            },
            {
                // Re-emits the last confirmed content so the switch or preset falls back to the
                // value the server last confirmed.
                applyState(state)
                handleError(it)
            }
        )
    }

    private fun saveSoundSettings(checked: Boolean, sensitivity: Int) {
        doRequestSingle(
            settingsRepository.updateSoundTrigger(cameraUid, checked, sensitivity),
            {
                applyState(
                    state.copy(
                        isSoundTriggerChecked = it.mode == SoundTriggerSettingsType.ModeEnum.ALWAYS_ON,
                        soundSensitivityProgress = it.daySensitivity
                    )
                )
            },
            {
                // Re-emits the last confirmed content so the sound switch and slider return to
                // their saved values.
                applyState(state)
                handleError(it)
            }
        )
    }

    private fun applyState(state: SensorsState.ContentState) {
        this.state = state
        setState(this.state)
    }
}
