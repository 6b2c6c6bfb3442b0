/*
 * Gathers a camera's settings into one CameraApi2.CameraSettings and forwards single-setting
 * changes to CameraSettingsRepository. getCameraSettings looks the camera up through
 * CameraInteractor, takes the request list built by CameraSettingsLoader and reads the results by
 * position, so that list's order is a contract with this class. Every other override wraps its
 * arguments in a request body and returns the api's Observable unchanged.
 */
package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.CameraOwnershipType
import io.swagger.server.network.models.EncodingSchemaPresetType
import io.swagger.server.network.models.ImageSettingsStructType
import io.swagger.server.network.models.PresetInfoType
import io.swagger.server.network.models.TimeOffsetType
import io.swagger.server.network.models.UserCamerasEncodingSchemaPresetUpdateParamsType
import io.swagger.server.network.models.UserCamerasEncodingTimeSettingsParamsType
import io.swagger.server.network.models.UserCamerasMicrophoneModeParamsType
import io.swagger.server.network.models.UserCamerasModeGetResponseType
import io.swagger.server.network.models.UserCamerasPublicationGetResponseType
import io.swagger.server.network.models.UserCamerasWatermarkSchemaPresetUpdateParamsType
import io.swagger.server.network.models.WatermarkSchemaPresetType
import io.swagger.server.network.models.ZoneRuleIDType
import io.swagger.server.network.models.body.CameraOwnershipParams
import io.swagger.server.network.models.body.PutUserCamerasImageSettingsBodyType
import javax.inject.Inject
import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor
import ru.quadenex.videocomfort.exceptions.CameraNotFoundError

class CameraSettingsRepository2 @Inject constructor(
    private val cameraInteractor: CameraInteractor,
    private val settingsSource: CameraSettingsLoader,
    private val api: CameraSettingsRepository
) : CameraApi2 {

    /**
     * Sends the flip style through api.putImageSettings and emits whatever that call returns;
     * flipped true gives CENTER, false gives NONE.
     */
    override fun getImageSettings(cameraUid: String, flipped: Boolean): Observable<ImageSettingsStructType> {
        val flipStyle = if (flipped) ImageSettingsStructType.FlipStyleEnumType.CENTER
        else ImageSettingsStructType.FlipStyleEnumType.NONE
        return api.putImageSettings(cameraUid, PutUserCamerasImageSettingsBodyType(ImageSettingsStructType(flipStyle)))
    }

    override fun getCameraSettings(cameraUid: String): Observable<CameraApi2.CameraSettings> {
        // An unknown uid yields an Observable that errors at once with CameraNotFoundError, and no
        // request is built.
        val camera = cameraInteractor.findCamera(cameraUid)
            ?: return Observable.error(CameraNotFoundError())

        val settingRequests = settingsSource.buildSettingRequests(camera)

        // True only when tariffOptions is non-null and publishEnabled is true; a missing tariff
        // reads as false.
        val publishTimerAvailable = camera.tariffOptions?.publishEnabled == true
        // zip emits once every request has emitted and fails if any of them errors. Index i of
        // results is the i-th request from buildSettingRequests, so reordering that list makes
        // these casts throw or fill the wrong fields.
        return Observable.zip(settingRequests) { results ->
            CameraApi2.CameraSettings(
                imageSettingsStructType = results[0].nullIfError() as ImageSettingsStructType?,
                microphoneModeParamsType = results[1].nullIfError() as UserCamerasMicrophoneModeParamsType?,
                publicationParamsType = results[2].nullIfError() as UserCamerasPublicationGetResponseType?,
                isPublicationEnabled = publishTimerAvailable,
                cameraOwnershipType = results[3].nullIfError() as CameraOwnershipType?,
                translationMode = results[4].nullIfError() as UserCamerasModeGetResponseType.ModeEnum?,
                zoneRulesList = results[5].nullIfError() as List<ZoneRuleIDType>?,
                qualityPreset = results[6].nullIfError() as PresetInfoType?,
                qualityPresetList = results[7].nullIfError() as List<EncodingSchemaPresetType>?,
                timeOffset = results[8].nullIfError() as UserCamerasEncodingTimeSettingsParamsType?,
                timeOffsetList = results[9].nullIfError() as List<TimeOffsetType>?,
                watermarkSchemaPreset = results[10].nullIfError() as PresetInfoType?,
                watermarkSchemaPresetList = results[11].nullIfError() as List<WatermarkSchemaPresetType>?,
                cameraName = camera.name,
                isChangeNameAvailable = results[12] as Boolean
            )
        }
    }

    override fun getWatermarkPreset(cameraUid: String, preset: String): Observable<PresetInfoType> {
        return api.putWatermarkSchemaPreset(cameraUid, UserCamerasWatermarkSchemaPresetUpdateParamsType(preset))
    }

    override fun getMicrophoneMode(cameraUid: String, enabled: Boolean, recordEnabled: Boolean): Observable<UserCamerasMicrophoneModeParamsType> {
        // Only the first and fifth constructor arguments are set, from enabled and recordEnabled;
        // the other four are passed as null.
        return api.putUserCamerasMicrophoneModeSettings(cameraUid, UserCamerasMicrophoneModeParamsType(enabled, null, null, null, recordEnabled, null))
    }

    override fun getCameraOwnership(cameraUid: String, owned: Boolean) =
        api.putCameraOwnership(cameraUid, CameraOwnershipParams(null, owned, null, null, null))

    override fun getQualityPreset(cameraUid: String, preset: String) =
        api.putEncodingSchemaPreset(cameraUid, UserCamerasEncodingSchemaPresetUpdateParamsType(preset))

    override fun getEncodingTimeSettings(cameraUid: String, timeOffset: Int) =
        api.putEncodingTimeSettings(cameraUid, UserCamerasEncodingTimeSettingsParamsType(timeOffset))

    companion object {

        // Turns the loader's FakeSetting placeholder into null and passes any other value, null
        // included, through unchanged.
        private fun Any?.nullIfError(): Any? =
            if (this is CameraSettingsLoader.FakeSetting) null else this
    }
}
