/*
 * Loads a camera's motion-trigger settings, shows them as editable content and saves edited motion
 * regions back. decrementLoading must run first: it stores the camera uid, clears the retry state,
 * requests the settings and asks the screen to load a screenshot. updateContent copies the user's
 * edits into the cached Content. saveMotionRegions builds one update from the stored params, the
 * cached content and the given regions, then navigates back.
 */
package ru.quadenex.videocomfort.screens.settings.motion.detection

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import io.swagger.server.network.models.MotionRegionType
import io.swagger.server.network.models.body.UserCamerasMotionTriggersParamsType
import javax.inject.Inject
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse
import ru.quadenex.videocomfort.factory.settings.sensor.SensorSettingsFactory.Setting
import ru.quadenex.videocomfort.image.ImageRequestFactory.Kind
import ru.quadenex.videocomfort.image.ImageRequestFactory.Size
import ru.quadenex.videocomfort.screens.settings.motion.detection.MotionDetectionEffect.ErrorMessage
import ru.quadenex.videocomfort.screens.settings.motion.detection.MotionDetectionEffect.Idle
import ru.quadenex.videocomfort.screens.settings.motion.detection.MotionDetectionEffect.LoadScreenshot
import ru.quadenex.videocomfort.screens.settings.motion.detection.MotionDetectionState.Content
import ru.quadenex.videocomfort.screens.settings.motion.detection.MotionDetectionState.Loading
import ru.quadenex.videocomfort.screens.settings.motion.detection.MotionDetectionState.Retry
import unnamed.CameraRepository
import unnamed.SensorSettingsService
import unnamed.SensorSettingsService.SensorSettings

class MotionDetectionViewModel @Inject internal constructor(
    private val sensorSettingsRepository: SensorSettingsService,
    private val screenshotRepository: CameraRepository,
    private val gson: Gson
) : BaseMviViewModel<MotionDetectionState, MotionDetectionEffect>() {

    /**
     * Set by decrementLoading; reading it before that call throws, so every request path depends
     * on that call coming first.
     */
    private lateinit var cameraUid: String
    /**
     * Null until a non-empty settings load succeeds; while it is null, saveMotionRegions sends
     * nothing and only navigates back.
     */
    private var motionTriggersParams: UserCamerasMotionTriggersParamsType? = null
    /**
     * Latest Content, kept here because Loading and Retry states replace the emitted screen state.
     */
    private var content: Content = Content()

    override fun initialState(): MotionDetectionState {
        return content
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        setState(Loading(isLoading))
    }

    fun decrementLoading(cameraUid: String) {
        this.cameraUid = cameraUid
        // Clears any earlier retry prompt; a failed settings request sets Retry(true) again.
        setState(Retry(false))
        fetchSensorSettings()
        incrementLoading()
    }

    private fun fetchSensorSettings() {
        val settingsToLoad= setOf(
            Setting.MOTION_TRIGGER,
            Setting.MOTION_TRIGGER_PRESET_LIST
        )

        doRequest(
            sensorSettingsRepository.getSensorSettings(
                cameraUid,
                settingsToLoad
            ),
            ::applySettings,
            { setState(Retry(true)) })
    }

    private fun incrementLoading() {
        // Both caches are bypassed so each call loads a fresh screenshot rather than a stored
        // earlier frame.
        val options = RequestOptions().apply {
            diskCacheStrategy(DiskCacheStrategy.NONE)
            skipMemoryCache(true)
        }
        val url = screenshotRepository.createImageRequest(cameraUid, Size.LARGE, Kind.TIMELINE, null)
        postAction(LoadScreenshot(url, options))
    }

    private fun findMiddlePresetName(): String? {
        // Takes the lower middle of the enabled presets: 5 enabled gives index 2, 4 gives index 1,
        // none gives null.
        val enabledPresets = content.sensitivityPresetList.filter { it.isEnabled }
        val middlePreset = if (enabledPresets.isNotEmpty())
            enabledPresets[(enabledPresets.size - 1) / 2] else null
        return middlePreset?.name
    }

    // No general preset is sent while priority regions are in use
    private fun resolvePresetName() =
        motionTriggersParams?.generalPresetName.let {
            if (content.isPriorityChecked && content.regionsList.isNotEmpty()) null
            else it ?: findMiddlePresetName()
        }

    /**
     * Stores the caller's list reference itself in the cached Content and emits the new state.
     */
    fun updateContent(isPriorityChecked: Boolean, regionsList: MutableList<MotionRegionType>) {
        content = content.copy(
            isPriorityChecked = isPriorityChecked,
            regionsList = regionsList
        )
        setContentState(content)
    }

    private fun applySettings(settings: SensorSettings) {
        when {
            // An empty result leaves the state and params untouched and only posts Idle.
            settings.isEmpty() -> postAction(Idle)
            else -> setContentState(settings.run {
                // Stored for saveMotionRegions; priority starts checked exactly when no general
                // preset name exists, including when params are null.
                motionTriggersParams = settings.motionTriggerParams
                Content(
                    isPriorityChecked = settings.motionTriggerParams?.generalPresetName == null,
                    sensitivityPresetList = settings.motionTriggerPresetList.orEmpty(),
                    regionsList = settings.motionTriggerParams?.regions.orEmpty()
                )
            })
        }
    }

    private fun setContentState(content: Content) {
        // resolvePresetName and findMiddlePresetName read this field, not the emitted state, so
        // both must change together.
        this.content = content
        setState(content)
    }

    fun saveMotionRegions(regionsList: MutableList<MotionRegionType>) {
        // The preset choice reads the regions last passed to updateContent, while the regions sent
        // are this argument, so updateContent should run before this call.
        motionTriggersParams?.let { params ->
            doRequest(
                sensorSettingsRepository.updateMotionTriggers(
                    cameraUid,
                    params.mode == UserCamerasMotionTriggersParamsType.ModeEnum.ALWAYS_ON,
                    resolvePresetName(),
                    regionsList
                ),
                { navigateBack() },
                {
                    // Looks up the message for "base" in the parsed error; the error is posted and
                    // the screen still closes.
                    val error = ErrorResponse.getInstance(gson, it).getMessage("base")
                    postAction(ErrorMessage(error))
                    navigateBack()
                }
            )?.let { return }
        }

        navigateBack()
    }
}
