/*
 * Contract for reading and changing one camera's settings on the server (image, mode, microphone,
 * watermark and encoding presets, ownership, encoding time), plus the lists of watermark presets
 * and time offsets that are not tied to a camera. Every method returns an Observable of the result
 * type.
 */
package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.CameraOwnershipType
import io.swagger.server.network.models.ImageSettingsStructType
import io.swagger.server.network.models.PresetInfoType
import io.swagger.server.network.models.TimeOffsetType
import io.swagger.server.network.models.UserCamerasEncodingSchemaPresetUpdateParamsType
import io.swagger.server.network.models.UserCamerasEncodingTimeSettingsParamsType
import io.swagger.server.network.models.UserCamerasMicrophoneModeParamsType
import io.swagger.server.network.models.UserCamerasModeGetResponseType
import io.swagger.server.network.models.UserCamerasWatermarkSchemaPresetUpdateParamsType
import io.swagger.server.network.models.WatermarkSchemaPresetType
import io.swagger.server.network.models.body.CameraOwnershipParams
import io.swagger.server.network.models.body.PutUserCamerasImageSettingsBodyType

/** A camera's settings on the server (implemented by data.repository.CameraSettingsRepository). */
interface CameraSettingsRepository {
    fun getImageSettings(cameraUid: String): Observable<ImageSettingsStructType>
    fun putImageSettings(cameraUid: String, payload: PutUserCamerasImageSettingsBodyType): Observable<ImageSettingsStructType>
    /**
     * Gives only the mode enum, not the whole mode response.
     */
    fun getCameraMode(cameraUid: String): Observable<UserCamerasModeGetResponseType.ModeEnum>
    /**
     * streamProfileId may be null; the put below takes no profile id, only the payload.
     */
    fun getUserCamerasMicrophoneModeSettings(cameraUid: String, streamProfileId: Int?): Observable<UserCamerasMicrophoneModeParamsType>
    fun putUserCamerasMicrophoneModeSettings(cameraUid: String, payload: UserCamerasMicrophoneModeParamsType): Observable<UserCamerasMicrophoneModeParamsType>
    fun getWatermarkSchemaPreset(cameraUid: String): Observable<PresetInfoType>
    /**
     * Not tied to a camera: these are the presets to choose from, and putWatermarkSchemaPreset
     * sets one for a camera.
     */
    fun getWatermarkSchemaPresets(): Observable<List<WatermarkSchemaPresetType>>
    fun putWatermarkSchemaPreset(cameraUid: String, payload: UserCamerasWatermarkSchemaPresetUpdateParamsType): Observable<PresetInfoType>
    /**
     * There is no matching get for the encoding preset; this put returns the same PresetInfoType
     * as the watermark calls.
     */
    fun putEncodingSchemaPreset(cameraUid: String, payload: UserCamerasEncodingSchemaPresetUpdateParamsType): Observable<PresetInfoType>
    /**
     * Takes CameraOwnershipParams from the network body models, not the swagger model that
     * CameraOwnershipRequest sends.
     */
    fun putCameraOwnership(cameraUid: String, payload: CameraOwnershipParams): Observable<CameraOwnershipType>
    /**
     * A list that is the same for every camera, so it takes no uid.
     */
    fun getTimeOffsets(): Observable<List<TimeOffsetType>>
    fun getEncodingTimeSettings(cameraUid: String): Observable<UserCamerasEncodingTimeSettingsParamsType>
    /**
     * The payload type is also the result type.
     */
    fun putEncodingTimeSettings(cameraUid: String, payload: UserCamerasEncodingTimeSettingsParamsType): Observable<UserCamerasEncodingTimeSettingsParamsType>
}
