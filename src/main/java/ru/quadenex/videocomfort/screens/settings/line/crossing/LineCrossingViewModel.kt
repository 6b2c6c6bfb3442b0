/*
 * Loads, edits and saves one camera's line-crossing trigger settings. decrementLoading must be
 * called first: it stores the camera id that later requests use, clears any retry state, fetches
 * the settings and posts a screenshot-loading effect. Fetched and user-edited values both pass
 * through applySettings, which keeps the cached content field and the displayed state in step.
 * save sends the cached values plus caller-given line coordinates, then navigates back.
 */
package ru.quadenex.videocomfort.screens.settings.line.crossing

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import io.swagger.server.network.models.CoordinatesType
import io.swagger.server.network.models.LineCrossingTriggerSettingsType

import javax.inject.Inject

import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.factory.settings.sensor.SensorSettingsFactory
import ru.quadenex.videocomfort.image.ImageRequestFactory

import unnamed.CameraRepository
import unnamed.SensorSettingsService
import unnamed.SensorSettingsService.SensorSettings

class LineCrossingViewModel @Inject internal constructor(
    private val lineCrossingRepository: SensorSettingsService,
    private val imageRepository: CameraRepository
) : BaseMviViewModel<LineCrossingState, LineCrossingEffect>() {

    /**
     * Set only by decrementLoading; save or the fetch running earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraUid: String

    /**
     * Last known settings, kept apart from the displayed state because Loading and Retry replace
     * it on screen; the setters compare against this field, not the current state.
     */
    private var content: LineCrossingState.Content = LineCrossingState.Content()

    override fun initialState(): LineCrossingState {
        return content
    }

    /**
     * Leaves content untouched, so edited values outlive a request.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        setState(LineCrossingState.Loading(isLoading))
    }

    fun decrementLoading(cameraUid: String) {
        // Assigned before the fetch and screenshot steps below, which both read it.
        this.cameraUid = cameraUid
        // Clears a retry flag left by an earlier failed fetch.
        setState(LineCrossingState.Retry(false))
        fetchSensorSettings()

        incrementLoading()
    }

    fun setEnabled(enable: Boolean) {
        // Setting the same value again posts no new state.
        if (content.isEnabled == enable) return

        applySettings(content.copy(isEnabled = enable))
    }

    fun setSensitivity(sensitivity: Int, coordinateBegin: CoordinatesType,
                       coordinateEnd: CoordinatesType) {
        // With unchanged sensitivity the passed coordinates are dropped too; they are stored only
        // alongside a new value, and setDirectionPreset follows the same rule.
        if (content.sensitivity == sensitivity) return

        applySettings(content.copy(sensitivity = sensitivity, coordinateBegin = coordinateBegin,
            coordinateEnd = coordinateEnd))
    }

    fun setDirectionPreset(directionPresetName: String, coordinateBegin: CoordinatesType,
                           coordinateEnd: CoordinatesType) {
        if (content.directionPresetName == directionPresetName) return

        applySettings(content.copy(directionPresetName = directionPresetName,
            coordinateBegin = coordinateBegin, coordinateEnd = coordinateEnd))
    }

    // Saves the current settings and leaves the screen whether the request succeeds or fails.
    fun save(coordinateBegin: CoordinatesType, coordinateEnd: CoordinatesType,
                      defaultDirectionPreset: String) {

        // Coordinates come from the arguments, not content; a null cached preset name falls back
        // to defaultDirectionPreset.
        doRequest(
            lineCrossingRepository.updateLineCrossingTrigger(
                cameraUid,
                content.isEnabled,
                content.sensitivity,
                coordinateBegin,
                coordinateEnd,
                content.directionPresetName ?: defaultDirectionPreset
            ),
            { navigateBack() },
            {
                postAction(LineCrossingEffect.NavigateBack)
                navigateBack()
            }
        )
    }

    private fun fetchSensorSettings() {
        // Requests only the line-crossing setting; a failure shows the retry state instead.
        doRequest(
            lineCrossingRepository.getSensorSettings(
                cameraUid,
                setOf(SensorSettingsFactory.Setting.LINE_CROSSING_DETECTION)
            ),
            { handleSettingsResult(it) },
            { setState(LineCrossingState.Retry(true)) }
        )
    }

    private fun incrementLoading() {
        // Disk and memory caching are turned off so each call loads a fresh screenshot.
        val options = RequestOptions()
        options.diskCacheStrategy(DiskCacheStrategy.NONE)
        options.skipMemoryCache(true)

        val glideUrl = imageRepository.createImageRequest(cameraUid, ImageRequestFactory.Size.LARGE,
            ImageRequestFactory.Kind.TIMELINE, null)
        postAction(LineCrossingEffect.LoadScreenshot(glideUrl, options))
    }

    private fun handleSettingsResult(result: SensorSettings) {
        // An empty result posts ShowUnavailable and leaves content and state as they were.
        if (result.isEmpty()) {
            postAction(LineCrossingEffect.ShowUnavailable)
            return
        }

        val settingsType = result.lineCrossingTriggerSettingsType
        // True only for mode ALWAYS_ON; any other mode, or a missing mode or settings object,
        // gives false.
        val isOn = settingsType?.mode?.let { it == LineCrossingTriggerSettingsType.ModeEnum.ALWAYS_ON } ?: false

        // All five fields are overwritten, so a missing field becomes null, or 0 for sensitivity,
        // rather than keeping a stale value; the preset holds the direction enum's name.
        applySettings(content.copy(isEnabled = isOn,
                directionPresetName = settingsType?.direction?.name,
                sensitivity = settingsType?.sensitivity ?: 0,
                coordinateBegin = settingsType?.lineBegin,
                coordinateEnd = settingsType?.lineEnd))
    }

    private fun applySettings(content: LineCrossingState.Content) {
        // Every settings change goes through here, keeping field and displayed state equal.
        this.content = content
        setState(content)
    }
}
