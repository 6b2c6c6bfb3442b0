/*
 * Backs a camera settings screen. decrementLoading stores the camera id and loads all settings,
 * and applyCameraSettings turns them into one CameraSettingsContent. Each public toggle or
 * selector sends one request through doRequest, then merges the server's answer into that content
 * or restores the last stored content on failure. The delete paths zip event and fragment requests
 * and may chain camera deletion after them. Errors are routed through handleError, which picks a
 * state or effect.
 */
package ru.quadenex.videocomfort.screens.camera.settings

import io.reactivex.Observable
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.EncodingSchemaPresetType
import io.swagger.server.network.models.ImageSettingsStructType
import io.swagger.server.network.models.PresetInfoType
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.TimeOffsetType
import io.swagger.server.network.models.UserCamerasModeGetResponseType
import io.swagger.server.network.models.UserCamerasPublicationGetResponseType
import io.swagger.server.network.models.WatermarkSchemaPresetType
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.camerasettings.CameraSettingsDirections
import ru.quadenex.videocomfort.data.network.VcApiException
import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor
import ru.quadenex.videocomfort.exceptions.CameraNotFoundError
import ru.quadenex.videocomfort.network.Preset
import io.reactivex.functions.BiFunction
import unnamed.CameraApi2
import unnamed.EventRepository
import unnamed.FragmentsSource

class CameraSettingsViewModel @Inject constructor(
    private val cameraSettingsRepository: CameraApi2,
    private val cameraInteractor: CameraInteractor,
    private val cameraEventsRepository: EventRepository,
    private val fragmentsRepository: FragmentsSource
) : BaseMviViewModel<CameraSettingsState, CameraSettingsEffect>() {

    /**
     * Set only in decrementLoading. Because it is lateinit, any request method called before
     * decrementLoading throws UninitializedPropertyAccessException.
     */
    private lateinit var cameraUid: String
    /**
     * Holds settings.isPublicationEnabled from the last successful load.
     */
    private val loading = AtomicBoolean()
    /**
     * The last content confirmed by the server. Transient states such as Loading and Retry are
     * emitted with setState alone, so this value survives them and can be emitted again.
     */
    private var content: CameraSettingsState.CameraSettingsContent = CameraSettingsState.CameraSettingsContent()

    /**
     * Keeps the stored content and the emitted state in step. Every success callback goes through
     * here, while failure callbacks call setState(content) to emit the unchanged copy again.
     */
    private fun updateState(content: CameraSettingsState.CameraSettingsContent) {
        this.content = content
        setState(content)
    }

    /**
     * HandleBroadcast(false) is posted before the request, and HandleBroadcast(true) is posted
     * only on failure.
     */
    private fun deleteCamera() {
        postAction(CameraSettingsEffect.HandleBroadcast(false))
        doRequest(cameraInteractor.deleteCamera(cameraUid), { kind ->
            when (kind) {
                // A VIOLET kind navigates to the default destination, and every other kind posts
                // Closed. Opened follows in both cases.
                CameraType.KindEnum.VIOLET -> navigateToDirections(CameraSettingsDirections.actionDefault())
                else -> postAction(CameraSettingsEffect.Closed)
            }
            postAction(CameraSettingsEffect.Opened)
        }, { throwable ->
            postAction(CameraSettingsEffect.HandleBroadcast(true))
            // Failures from any delete path use Completed as the fallback effect in handleError.
            handleError(throwable, CameraSettingsEffect.Completed)
        })
    }

    /**
     * Zip emits only after both requests emit, and an error from either fails the combined
     * request. The camera itself is kept.
     */
    private fun deleteFragmentsAndEvents() {
        val deleteEvents = cameraEventsRepository.deleteEvents(cameraUid)
        val fetchFragmentsOk = fragmentsRepository.fetchFragmentsOk(cameraUid)
        // The zipper throws away both responses, so the success callback gets Unit.
        val eventAnFragments = Observable.zip(deleteEvents, fetchFragmentsOk, ResponseOkEmptyZipper)
        doRequest(eventAnFragments, {
            postAction(CameraSettingsEffect.Opened)
        }, { throwable ->
            handleError(throwable, CameraSettingsEffect.Completed)
        })
    }

    /**
     * Camera deletion starts only after both the events and fragments requests succeed, through
     * flatMap. If either fails, the camera is never deleted. No HandleBroadcast effects are posted
     * on this path.
     */
    private fun deleteFullCamera() {
        val deleteEvents = cameraEventsRepository.deleteEvents(cameraUid)
        val fetchFragmentsOk = fragmentsRepository.fetchFragmentsOk(cameraUid)
        val eventAnFragments = Observable.zip(deleteEvents, fetchFragmentsOk, ResponseOkPairZipper)
            .flatMap {
                cameraInteractor.deleteCamera(cameraUid)
            }

        doRequest(eventAnFragments, { kind ->
            when (kind) {
                CameraType.KindEnum.VIOLET -> navigateToDirections(CameraSettingsDirections.actionDefault())
                else -> postAction(CameraSettingsEffect.Closed)
            }
            postAction(CameraSettingsEffect.Opened)
        }, { throwable ->
            handleError(throwable, CameraSettingsEffect.Completed)
        })
    }

    /**
     * Marks publication as checked only when isPublished is true and the short link is non-blank.
     * For example, isPublished true with link "" gives false.
     */
    private fun PostPublication1(): (UserCamerasPublicationGetResponseType) -> Unit = { publication ->
        updateState(
            content.copy(
                isPublicationChecked = publication.isPublished == true && !publication.shortLink.isNullOrBlank(),
                publicationLink = publication.shortLink
            )
        )
    }

    /**
     * Restores the last stored content before reporting the error.
     */
    private fun PostPublication2(): (Throwable) -> Unit = { throwable ->
        setState(content)
        handleError(throwable, CameraSettingsEffect.Cancelled)
    }

    /**
     * Success and empty-result handling live in applyCameraSettings.
     */
    private fun fetchCameraSettings() {
        doRequest(cameraSettingsRepository.getCameraSettings(cameraUid), { settings ->
            applyCameraSettings(settings)
        }, { throwable ->
            when (throwable) {
                is CameraNotFoundError -> {
                    // CameraNotFoundError is checked before VcApiException, so it wins if a
                    // throwable matches both.
                    postAction(CameraSettingsEffect.Closed)
                    navigateBack()
                }
                is VcApiException -> {
                    // API errors leave the screen with Idle. Any other error shows Retry(true) and
                    // stays on the screen.
                    postAction(CameraSettingsEffect.Idle)
                    navigateBack()
                }
                else -> setState(CameraSettingsState.Retry(true))
            }
        })
    }

    /**
     * The early return skips the request when the value already matches. The current microphone
     * flag is sent unchanged.
     */
    fun setNoiseReduction(noiseReduction: Boolean) {
        if (noiseReduction == content.isNoiseReductionSettingChecked) return
        saveMicrophoneSettings(content.isMicrophoneSettingChecked, noiseReduction)
    }

    fun onTranslationSwitch(checked: Boolean) {
        if (checked == content.isTranslationChecked) return
        // The switch counts as on only when the returned mode is ALWAYS_ON, whatever value was
        // requested.
        doRequest(cameraInteractor.updateCamera(cameraUid, checked), { type ->
            updateState(content.copy(isTranslationChecked = type.mode == CameraType.ModeEnum.ALWAYS_ON))
        }, { throwable ->
            setState(content)
            handleError(throwable, CameraSettingsEffect.Cancelled)
        })
    }

    fun incrementLoading() {
        navigateToDirections(CameraSettingsDirections.actionToNotificationFragment(cameraUid))
    }

    fun onImageFlipSwitch(checked: Boolean) {
        if (checked == content.isCameraFlipSettingChecked) return
        // The flip switch is on only when the returned flipStyle is CENTER.
        doRequest(cameraSettingsRepository.getImageSettings(cameraUid, checked), { type ->
            updateState(
                content.copy(
                    isCameraFlipSettingChecked = type.flipStyle == ImageSettingsStructType.FlipStyleEnumType.CENTER
                )
            )
        }, { throwable ->
            setState(content)
            // The stored content still has the old value because updateState did not run, so
            // emitting it again reverts the switch.
            handleError(throwable, CameraSettingsEffect.Cancelled)
        })
    }

    /**
     * The stored noise-reduction flag is sent unchanged, so only the microphone flag changes.
     */
    fun setMicrophoneEnabled(enabled: Boolean) {
        if (enabled == content.isMicrophoneSettingChecked) return
        saveMicrophoneSettings(enabled, this.content.isNoiseReductionSettingChecked)
    }

    /**
     * The first state is the stored content, which is empty until the settings load.
     */
    override fun initialState() = content

    fun onNotificationSwitch(checked: Boolean) {
        if (checked == content.isNotificationSettingChecked) return
        // Notifications count as checked only when pushEnabled is exactly true. Null counts as
        // false.
        doRequest(cameraSettingsRepository.getCameraOwnership(cameraUid, checked), { ownership ->
            updateState(content.copy(isNotificationSettingChecked = ownership.pushEnabled == true))
        }, { throwable ->
            setState(content)
            handleError(throwable, CameraSettingsEffect.Cancelled)
        })
    }

    fun onWatermarkPresetSelected(name: String) {
        // Compares by preset name, so reselecting the current preset sends no request.
        if (content.watermarkPreset?.name == name) return
        doRequest(cameraSettingsRepository.getWatermarkPreset(cameraUid, name), { presetInfoType ->
            updateState(content.copy(watermarkPreset = presetInfoType.toPreset()))
        }, { throwable ->
            setState(content)
            handleError(throwable, CameraSettingsEffect.Cancelled)
        })
    }

    fun onTimeZonePresetSelected(name: String) {
        if (content.timeOffsetPreset?.name == name) return
        // The name must be a numeric offset string. toInt throws NumberFormatException for
        // anything else before any request is built.
        doRequest(cameraSettingsRepository.getEncodingTimeSettings(cameraUid, name.toInt()), { offsetParams ->
            updateState(content.copy(timeOffsetPreset = offsetParams.offset.toOffsetPreset()))
        }, { throwable ->
            setState(content)
            handleError(throwable, CameraSettingsEffect.Cancelled)
        })
    }

    fun onQualityPresetSelected(name: String) {
        if (content.qualityPreset?.name == name) return
        doRequest(cameraSettingsRepository.getQualityPreset(cameraUid, name), { presetInfoType ->
            updateState(content.copy(qualityPreset = presetInfoType.toPreset()))
        }, { throwable ->
            setState(content)
            handleError(throwable, CameraSettingsEffect.Cancelled)
        })
    }

    /**
     * The stored name is replaced with the name the server returns.
     */
    fun saveCameraName(name: String) {
        if (content.cameraName == name) return
        doRequest(cameraInteractor.renameCamera(cameraUid, name), { type ->
            updateState(content.copy(cameraName = type.name))
        }, { throwable ->
            handleError(throwable, CameraSettingsEffect.Cancelled)
            setState(content)
        })
    }

    /**
     * Loading replaces the emitted state but not the stored content.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        setState(CameraSettingsState.Loading(isLoading))
    }

    /**
     * Each preset is named by its offset string, so selecting it feeds straight into
     * onTimeZonePresetSelected. Offset 180 gives Preset("180", title, true, true), and any other
     * offset passes false as the third argument.
     */
    private fun List<TimeOffsetType>?.toTimeZonePresets(): List<Preset>? =
        this?.map { type ->
            Preset(type.offset.toString(), type.title, type.offset == 180, true)
        }

    /**
     * Entry point. It must run first because it sets cameraUid, then it clears any retry state
     * before loading.
     */
    fun decrementLoading(cameraUid: String) {
        this.cameraUid = cameraUid
        setState(CameraSettingsState.Retry(false))
        fetchCameraSettings()
    }

    /**
     * Dispatches to one of the three delete flows.
     */
    fun deleteWithOptions(options: DeleteOptions) {
        when (options) {
            DeleteOptions.FRAGMENTS_AND_EVENTS -> deleteFragmentsAndEvents()
            DeleteOptions.CAMERA -> deleteCamera()
            DeleteOptions.FULL -> deleteFullCamera()
        }
    }

    private fun List<EncodingSchemaPresetType>?.toEncodingPresets(): List<Preset>? =
        this?.map { preset ->
            Preset(preset.name, preset.title)
        }

    /**
     * A null preset info maps to a null preset.
     */
    private fun PresetInfoType?.toPreset(): Preset? = this?.let { Preset(it.name, it.title) }

    /**
     * Both flags are always sent together. Null fields in the response are stored as false.
     */
    private fun saveMicrophoneSettings(microphoneEnabled: Boolean, noiseReduction: Boolean) {
        doRequest(cameraSettingsRepository.getMicrophoneMode(cameraUid, microphoneEnabled, noiseReduction),
            { microphoneMode ->
                val checked = microphoneMode.enabled ?: false
                val noiseReductionChecked = microphoneMode.noiseReduction ?: false
                updateState(
                    content.copy(
                        isMicrophoneSettingChecked = checked,
                        isNoiseReductionSettingChecked = noiseReductionChecked
                    )
                )
            },
            { throwable ->
                setState(content)
                handleError(throwable, CameraSettingsEffect.Cancelled)
            })
    }

    private fun applyCameraSettings(settings: CameraApi2.CameraSettings) {
        // An empty result leaves the screen with Idle and does not touch the stored content.
        if (settings.isEmpty) {
            postAction(CameraSettingsEffect.Idle)
            navigateBack()
            return
        }
        // A null section hides its setting. Each visibility flag below is true only when its
        // section is non-null.
        val imageSettings = settings.imageSettingsStructType
        val microphoneMode = settings.microphoneModeParamsType
        val publication = settings.publicationParamsType
        val cameraOwnership = settings.cameraOwnershipType
        val translationMode = settings.translationMode
        val zoneRules = settings.zoneRulesList
        loading.set(settings.isPublicationEnabled)

        // The Elvis operator binds tighter than &&. isPublicationChecked is therefore (isPublished
        // ?: false) && link not blank.
        updateState(
            content.copy(
                isCameraFlipSettingVisible = imageSettings != null,
                isCameraFlipSettingChecked = imageSettings?.flipStyle == ImageSettingsStructType.FlipStyleEnumType.CENTER,
                isMicrophoneSettingVisible = microphoneMode != null,
                isMicrophoneSettingChecked = microphoneMode?.enabled ?: false,
                isNoiseReductionSettingChecked = microphoneMode?.noiseReduction ?: false,
                isPublicationChecked = publication?.isPublished ?: false && !publication?.shortLink.isNullOrBlank(),
                publicationLink = publication?.shortLink,
                isNotificationSettingVisible = cameraOwnership != null,
                isNotificationSettingChecked = cameraOwnership?.pushEnabled ?: false,
                isTranslationVisible = translationMode != null,
                isTranslationChecked = translationMode == UserCamerasModeGetResponseType.ModeEnum.ALWAYS_ON,
                isRulesSettingVisible = zoneRules != null,
                rulesList = zoneRules,
                qualityPreset = settings.qualityPreset.toPreset(),
                qualityPresetList = settings.qualityPresetList.toEncodingPresets(),
                timeOffsetPreset = settings.timeOffset?.offset.toOffsetPreset(),
                timeOffsetPresetList = settings.timeOffsetList.toTimeZonePresets(),
                watermarkPreset = settings.watermarkSchemaPreset.toPreset(),
                watermarkPresetList = settings.watermarkSchemaPresetList.toWatermarkPresets(),
                cameraName = settings.cameraName,
                isNameClickable = settings.isChangeNameAvailable
            )
        )
        // Posted only after the loaded content has been emitted.
        postAction(CameraSettingsEffect.Failed)
    }

    /**
     * The name matches toTimeZonePresets naming, so the equality check in onTimeZonePresetSelected
     * works. For example, 180 gives Preset("180", null, false, false).
     */
    private fun Int?.toOffsetPreset(): Preset? =
        this?.let { Preset(it.toString(), null, false, false) }

    /**
     * A VcApiException with a blank or null message posts the caller's fallback effect, and one
     * with text posts ServerError. Any other throwable sets Retry(true).
     */
    private fun handleError(throwable: Throwable, unit: CameraSettingsEffect) {
        when (throwable) {
            is VcApiException -> if (throwable.message.isNullOrBlank()) postAction(unit) else {
                postAction(CameraSettingsEffect.ServerError(throwable.message!!))
            }
            else -> setState(CameraSettingsState.Retry(true))
        }
    }

    private fun List<WatermarkSchemaPresetType>?.toWatermarkPresets(): List<Preset>? =
        this?.map { preset ->
            Preset(preset.name, preset.title)
        }

    /**
     * Selects which delete flow deleteWithOptions runs.
     */
    enum class DeleteOptions {
        FRAGMENTS_AND_EVENTS,
        CAMERA,
        FULL
    }

    /**
     * Clears the publication flag and link in the stored content.
     */
    private inner class DeletePublication1 : () -> Unit {
        override fun invoke() {
            updateState(
                content.copy(
                    isPublicationChecked = false,
                    publicationLink = null
                )
            )
        }
    }

    /**
     * Emits the last stored content again, then reports the error with Cancelled.
     */
    private inner class DeletePublication2 : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            setState(content)
            handleError(e, CameraSettingsEffect.Cancelled)
        }
    }

    /**
     * Discards both responses. Used only where the result is replaced by flatMap.
     */
    private object ResponseOkPairZipper : BiFunction<ResponseOkType, ResponseOkType, Unit> {
        override fun apply(t1: ResponseOkType, t2: ResponseOkType) {}
    }

    /**
     * Returns Unit explicitly. Used where the zipped result reaches the success callback.
     */
    private object ResponseOkEmptyZipper : BiFunction<ResponseOkType, ResponseOkType, Unit> {
        override fun apply(t1: ResponseOkType, t2: ResponseOkType) = Unit
    }
}
