/*
 * Exposes per-camera settings (image, mode, microphone, encoding and watermark presets, ownership,
 * time settings) plus account-wide watermark preset and time offset lists as RxJava Observables
 * over two generated API repositories. Reads pass responses through the small extractor objects to
 * reach the inner value. Each write sends the payload and then, for every item the write emits,
 * issues the matching read, so callers receive the server's stored state rather than their own
 * payload. Only the time settings write touches the shared SessionState, where it updates the
 * cached camera's offset.
 */
package ru.quadenex.videocomfort.data.repository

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
import io.swagger.server.network.repository.UserApiRepository
import io.swagger.server.network.repository.UserCamerasApiRepository
import ru.quadenex.videocomfort.model.SessionState
import unnamed.CameraSettingsRepository as CameraSettingsRepositoryContract
import javax.inject.Inject

/**
 * Injected with both API repositories and the shared session cache; it holds no state of its own.
 */
class CameraSettingsRepository @Inject constructor(
    private val camerasApi: UserCamerasApiRepository,
    private val userApi: UserApiRepository,
    private val cache: SessionState
) : CameraSettingsRepositoryContract {

    /**
     * Fails the stream when the response carries no image settings, since ImageSettingsExtractor
     * throws on null.
     */
    override fun getImageSettings(cameraUid: String): Observable<ImageSettingsStructType> =
        camerasApi.getUserCamerasImageSettings(cameraUid)
            .map(ImageSettingsExtractor)

    /**
     * If the write errors, the follow-up read is never made and the error passes straight through.
     */
    override fun putImageSettings(cameraUid: String, payload: PutUserCamerasImageSettingsBodyType): Observable<ImageSettingsStructType> =
        camerasApi.putUserCamerasImageSettings(cameraUid, payload)
            .flatMap { getImageSettings(cameraUid) }

    override fun getCameraMode(cameraUid: String): Observable<UserCamerasModeGetResponseType.ModeEnum> =
        camerasApi.getUserCameraMode(cameraUid)
            .map(CameraModeExtractor)

    /**
     * Returned unchanged: the raw params type serves as both the read result and the write
     * payload.
     */
    override fun getUserCamerasMicrophoneModeSettings(cameraUid: String, streamProfileId: Int?): Observable<UserCamerasMicrophoneModeParamsType> =
        camerasApi.getUserCamerasMicrophoneModeSettings(cameraUid, streamProfileId)

    override fun getWatermarkSchemaPreset(cameraUid: String): Observable<PresetInfoType> =
        camerasApi.getWatermarkSchemaPreset(cameraUid)
            .map(WatermarkPresetExtractor)

    /**
     * The re-read uses payload.stream as the stream profile id, so a write for one stream returns
     * that stream's settings; a null stream reads with a null profile id.
     */
    override fun putUserCamerasMicrophoneModeSettings(
        cameraUid: String,
        payload: UserCamerasMicrophoneModeParamsType
    ): Observable<UserCamerasMicrophoneModeParamsType> =
        camerasApi.putUserCamerasMicrophoneModeSettings(cameraUid, payload)
            .flatMap { getUserCamerasMicrophoneModeSettings(cameraUid, payload.stream) }

    /**
     * Not part of the contract; putCameraOwnership uses it to read back the stored value.
     */
    fun getCameraOwnership(cameraUid: String): Observable<CameraOwnershipType> =
        camerasApi.userCamerasOwnershipGet(cameraUid)
            .map(CameraOwnershipExtractor)

    /**
     * Likewise outside the contract, serving as the read-back for putEncodingSchemaPreset.
     */
    fun getEncodingSchemaPreset(cameraUid: String): Observable<PresetInfoType> =
        camerasApi.getUserCamerasEncodingSchemaPreset(cameraUid)
            .map(EncodingPresetExtractor)

    override fun getWatermarkSchemaPresets(): Observable<List<WatermarkSchemaPresetType>> =
        userApi.watermarkSchemaPresetsIndex()
            .map(WatermarkPresetsExtractor)

    override fun putEncodingSchemaPreset(cameraUid: String, payload: UserCamerasEncodingSchemaPresetUpdateParamsType): Observable<PresetInfoType> =
        camerasApi.putUserCamerasEncodingSchemaPreset(cameraUid, payload)
            .flatMap { getEncodingSchemaPreset(cameraUid) }

    override fun putCameraOwnership(
        cameraUid: String,
        payload: CameraOwnershipParams
    ): Observable<CameraOwnershipType> =
        camerasApi.userCamerasOwnershipSet(cameraUid, payload)
            .flatMap { getCameraOwnership(cameraUid) }

    override fun putWatermarkSchemaPreset(
        cameraUid: String,
        payload: UserCamerasWatermarkSchemaPresetUpdateParamsType
    ): Observable<PresetInfoType> =
        camerasApi.putWatermarkSchemaPreset(cameraUid, payload)
            .flatMap { getWatermarkSchemaPreset(cameraUid) }

    override fun getTimeOffsets(): Observable<List<TimeOffsetType>> =
        userApi.timeOffsetIndex()
            .map(TimeOffsetsExtractor)

    override fun getEncodingTimeSettings(cameraUid: String): Observable<UserCamerasEncodingTimeSettingsParamsType> =
        camerasApi.getUserCamerasEncodingTimeSettings(cameraUid)

    /**
     * The cache is updated after the read-back, from the server's values; if no cached camera has
     * this uid nothing changes, and a missing offset is stored as 0.
     */
    override fun putEncodingTimeSettings(
        cameraUid: String,
        payload: UserCamerasEncodingTimeSettingsParamsType
    ): Observable<UserCamerasEncodingTimeSettingsParamsType> =
        camerasApi.putUserCamerasEncodingTimeSettings(cameraUid, payload)
            .flatMap { getEncodingTimeSettings(cameraUid) }
            .doOnNext { timeSettings ->
                // Keep the cached camera's time offset in sync with the saved settings
                cache.cameras
                    .firstOrNull { it.uid == cameraUid }
                    ?.copy(utcOffset = timeSettings.offset ?: 0)
                    ?.let(cache::updateCamera)
            }
}
