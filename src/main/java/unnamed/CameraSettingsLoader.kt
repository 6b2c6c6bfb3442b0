/*
 * Builds, for one camera, a fixed-order list of thirteen Observables that fetch its editable
 * settings from CameraSettingsRepository. buildSettingRequests first stores the camera, its uid
 * and whether its kind is VIOLET in fields. It then calls the private loaders, which read those
 * fields along with access rights and camera capabilities and return either a repository call or
 * null. Each null is replaced by an Observable emitting FakeSetting, so every setting keeps its
 * slot whatever the camera or the user's rights. The fields are overwritten on each call, so in
 * this application-scoped instance the last camera passed wins.
 */
package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.CameraOwnershipType
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.EncodingSchemaPresetType
import io.swagger.server.network.models.ImageSettingsStructType
import io.swagger.server.network.models.PresetInfoType
import io.swagger.server.network.models.TimeOffsetType
import io.swagger.server.network.models.UserCamerasEncodingTimeSettingsParamsType
import io.swagger.server.network.models.UserCamerasMicrophoneModeParamsType
import io.swagger.server.network.models.UserCamerasModeGetResponseType
import io.swagger.server.network.models.UserCamerasPublicationGetResponseType
import io.swagger.server.network.models.WatermarkSchemaPresetType
import io.swagger.server.network.models.ZoneRuleIDType
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.model.AccessControlListWrapper

@ApplicationScope
class CameraSettingsLoader @Inject constructor(
    private val accessControlList: AccessControlListWrapper,
    private val settingsRepository: CameraSettingsRepository
) {

    /**
     * Set only by buildSettingRequests; because it is lateinit, a loader called before that
     * throws.
     */
    private lateinit var camera: CameraType

    private lateinit var cameraUid: String

    /**
     * True when the camera's kind is VIOLET; the flip, microphone, time and watermark loaders
     * return null without it. It is public and recomputed on each buildSettingRequests call.
     */
    var isViolet = false

    /**
     * Placeholder emitted in slots whose loader returned null, so a subscriber can spot an
     * unavailable setting by identity.
     */
    object FakeSetting

    private fun loadPublicationSettings(): Observable<UserCamerasPublicationGetResponseType>? =
        null

    private fun loadImageFlipSetting(): Observable<ImageSettingsStructType>? {
        // A null caps object or a null imageFlip flag counts as unsupported, since only an exact
        // true passes.
        return if (isViolet && accessControlList.hasAccess(AccessControlListWrapper.AccessControl.MANAGE_CAMERA_FLIP) && camera.caps?.imageFlip == true)
            settingsRepository.getImageSettings(cameraUid) else null
    }

    private fun loadOwnershipSettings(): Observable<CameraOwnershipType>? =
        null

    private fun loadMicrophoneModeSetting(): Observable<UserCamerasMicrophoneModeParamsType>? =
        if (isViolet && accessControlList.hasAccess(AccessControlListWrapper.AccessControl.MANAGE_CAMERA_MICROPHONE) && camera.caps?.audioInput == true) {
            settingsRepository.getUserCamerasMicrophoneModeSettings(cameraUid, null)
        } else {
            null
        }

    /**
     * Unlike the other loaders that call the repository, this one needs only the transmission
     * right, not isViolet.
     */
    private fun loadTransmissionMode(): Observable<UserCamerasModeGetResponseType.ModeEnum>? =
        if (accessControlList.hasAccess(AccessControlListWrapper.AccessControl.MANAGE_CAMERA_TRANSMISSION)) {
            settingsRepository.getCameraMode(cameraUid)
        } else {
            null
        }

    private fun loadZoneRules(): Observable<List<ZoneRuleIDType>>? =
        null

    private fun loadEncodingSchemaSettings(): Pair<Observable<PresetInfoType>, Observable<List<EncodingSchemaPresetType>>>? =
        null

    /**
     * One check gates both requests, so slots 8 and 9 are either both live or both placeholders.
     */
    private fun loadTimeSettings(): Pair<Observable<UserCamerasEncodingTimeSettingsParamsType>, Observable<List<TimeOffsetType>>>? =
        if (isViolet && accessControlList.hasAccess(AccessControlListWrapper.AccessControl.MANAGE_CAMERA_TIME_SETTINGS)) {
            settingsRepository.getEncodingTimeSettings(cameraUid) to settingsRepository.getTimeOffsets()
        } else {
            null
        }

    private fun loadWatermarkSettings(): Pair<Observable<PresetInfoType>, Observable<List<WatermarkSchemaPresetType>>>? =
        if (isViolet && accessControlList.hasAccess(AccessControlListWrapper.AccessControl.MANAGE_CAMERA_WATERMARK)) {
            settingsRepository.getWatermarkSchemaPreset(cameraUid) to settingsRepository.getWatermarkSchemaPresets()
        } else {
            null
        }

    fun buildSettingRequests(camera: CameraType): List<Observable<*>> {
        this.camera = camera
        // camera is assigned before this check, so a null uid leaves camera updated but cameraUid
        // from the previous call, and the Throwable propagates.
        this.cameraUid = camera.uid ?: throw Throwable("Camera UID should not be NULL!")

        // Must run before the loaders below, which read isViolet. For example, a non-VIOLET camera
        // with transmission access gets a repository request only in slot 4, and placeholders in
        // slots 0–11 otherwise.
        isViolet = camera.kind == CameraType.KindEnum.VIOLET
        val loaders = ArrayList<Observable<*>>()
        // Each explicit index equals the list size at that step; adding out of order would shift
        // slots or throw IndexOutOfBoundsException.
        loaders.add(0, loadImageFlipSetting() ?: Observable.just(FakeSetting)) // IMAGE_FLIP
        loaders.add(1, loadMicrophoneModeSetting() ?: Observable.just(FakeSetting)) // MICROPHONE
        loaders.add(2, loadPublicationSettings() ?: Observable.just(FakeSetting)) // PUBLICATION
        loaders.add(3, loadOwnershipSettings() ?: Observable.just(FakeSetting)) // OWNERSHIP
        loaders.add(4, loadTransmissionMode() ?: Observable.just(FakeSetting)) // TRANSMISSION_MODE
        loaders.add(5, loadZoneRules() ?: Observable.just(FakeSetting)) // ZONE_RULES
        val encodingSchemaSettings = loadEncodingSchemaSettings()
        loaders.add(
            6,
            encodingSchemaSettings?.first ?: Observable.just(FakeSetting)
        ) // ENCODING_SCHEMA_PRESET
        loaders.add(
            7,
            encodingSchemaSettings?.second ?: Observable.just(FakeSetting)
        ) // ENCODING_SCHEMA_PRESET_LIST
        val timeSettings = loadTimeSettings()
        loaders.add(
            8,
            timeSettings?.first ?: Observable.just(FakeSetting)
        ) // CAMERA_TIME_SETTINGS
        loaders.add(
            9,
            timeSettings?.second ?: Observable.just(FakeSetting)
        ) // TIME_ZONES
        val watermarkSettings = loadWatermarkSettings()
        loaders.add(
            10,
            watermarkSettings?.first ?: Observable.just(FakeSetting)
        ) // WATERMARK_SCHEMA_PRESET
        loaders.add(
            11,
            watermarkSettings?.second ?: Observable.just(FakeSetting)
        ) // WATERMARK_SCHEMA_PRESET_LIST
        // The name slot never gets a placeholder: it always emits the Boolean MANAGE_CAMERA_NAME
        // check, with no repository call.
        loaders.add(
            12, Observable.just(
                accessControlList.hasAccess(
                    AccessControlListWrapper.AccessControl.MANAGE_CAMERA_NAME
                )
            )
        ) // NAME

        return loaders
    }

    companion object
}
