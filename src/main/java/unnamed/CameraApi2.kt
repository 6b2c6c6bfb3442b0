/*
 * Declares reactive lookups of a camera's settings, each keyed by camera id and emitted through an
 * RxJava Observable, along with the CameraSettings holder that bundles the results. CameraSettings
 * gathers image, microphone, publication, ownership, mode, zone, preset, time-offset and watermark
 * data, plus the camera name and a rename flag. Its equality, hash and text form are written out
 * by hand over all fifteen constructor properties. Any property added to the constructor must be
 * added to each of them, or equal objects may stop hashing alike.
 */
package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.CameraOwnershipType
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

interface CameraApi2 {

    /**
     * Returns [CameraSettings] of the camera with [cameraId].
     */
    fun getCameraSettings(
        cameraId: String,
    ): Observable<CameraSettings>

    /**
     * @return [ImageSettingsStructType] of [cameraId]
     */
    fun getImageSettings(
        cameraId: String,
        includeQualityPreset: Boolean
    ): Observable<ImageSettingsStructType>

    /**
     * @return [CameraOwnershipType] of [cameraId]
     */
    fun getCameraOwnership(
        cameraId:String,
        optionsFetched: Boolean
    ):Observable<CameraOwnershipType>

    /**
     * @return [UserCamerasMicrophoneModeParamsType] of [cameraId]
     */
    fun getMicrophoneMode(
        cameraId:String,
        optionsFetched: Boolean,
        enabled: Boolean
    ):Observable<UserCamerasMicrophoneModeParamsType>

    /**
     * @return [PresetInfoType] of [cameraId] watermark preset
     */
    fun getWatermarkPreset(
        cameraId: String,
        presetId: String
    ): Observable<PresetInfoType>

    /**
     * @return [PresetInfoType] of [cameraId]
     */
    fun getQualityPreset(
        cameraId:String,
        presetId: String
    ):Observable<PresetInfoType>

    /**
     * @return [UserCamerasEncodingTimeSettingsParamsType] of [cameraId]
     */
    fun getEncodingTimeSettings(
        cameraId:String,
        offsetType: Int
    ):Observable<UserCamerasEncodingTimeSettingsParamsType>

    /**
     * Collection of camera settings
     */
    class CameraSettings(
        val imageSettingsStructType: ImageSettingsStructType?,
        val microphoneModeParamsType: UserCamerasMicrophoneModeParamsType?,
        val publicationParamsType: UserCamerasPublicationGetResponseType?,
        val isPublicationEnabled: Boolean,
        val cameraOwnershipType: CameraOwnershipType?,
        val translationMode:UserCamerasModeGetResponseType.ModeEnum?,
        val zoneRulesList: List<ZoneRuleIDType>?,
        val qualityPreset: PresetInfoType?,
        val qualityPresetList:List<EncodingSchemaPresetType>?,
        val timeOffset: UserCamerasEncodingTimeSettingsParamsType?,
        val timeOffsetList:List<TimeOffsetType>?,
        val watermarkSchemaPreset:PresetInfoType?,
        val watermarkSchemaPresetList:List<WatermarkSchemaPresetType>?,
        val cameraName: String?,
        val isChangeNameAvailable: Boolean
    ){
        // True only when all nine listed nullable settings are null. qualityPreset, timeOffset,
        // watermarkSchemaPreset, cameraName and the two flags are not checked, so a holder
        // carrying only a name or a selected preset still counts as empty.
        val isEmpty: Boolean
            get() = imageSettingsStructType == null
                    && microphoneModeParamsType == null
                    && publicationParamsType == null
                    && cameraOwnershipType == null
                    && translationMode == null
                    && zoneRulesList == null
                    && qualityPresetList == null
                    && timeOffsetList == null
                    && watermarkSchemaPresetList == null

        // Structural equality across every constructor property, using the same field set as
        // hashCode.
        override fun equals(other: Any?): Boolean {
            // The identity check comes first, so comparing an object with itself skips the
            // field-by-field walk.
            if (this === other) return true
            // Null and any other type give false; because the class is not open, this is-check
            // amounts to an exact type match.
            if (other !is CameraSettings) return false
            // Uses == on each property, so lists compare element by element and a null property
            // equals only null.
            return other.imageSettingsStructType == imageSettingsStructType
                    && other.microphoneModeParamsType == microphoneModeParamsType
                    && other.publicationParamsType == publicationParamsType
                    && other.isPublicationEnabled == isPublicationEnabled
                    && other.cameraOwnershipType == cameraOwnershipType
                    && other.translationMode == translationMode
                    && other.zoneRulesList == zoneRulesList
                    && other.qualityPreset == qualityPreset
                    && other.qualityPresetList == qualityPresetList
                    && other.timeOffset == timeOffset
                    && other.timeOffsetList == timeOffsetList
                    && other.watermarkSchemaPreset == watermarkSchemaPreset
                    && other.watermarkSchemaPresetList == watermarkSchemaPresetList
                    && other.cameraName == cameraName
                    && other.isChangeNameAvailable == isChangeNameAvailable
        }

        // Folds every property into the result with multiplier 31, in the same order as equals.
        // Kotlin's hashCode on a nullable value yields 0 for null.
        override fun hashCode(): Int {
            var result = imageSettingsStructType.hashCode()
            result = 31 * result + microphoneModeParamsType.hashCode()
            result = 31 * result + publicationParamsType.hashCode()
            // Booleans contribute 1 or 0. For example, with every nullable property null and both
            // flags false the result is 0; with only isChangeNameAvailable true, the last step
            // adds 1 and the result is 1.
            result = 31 * result + (if (isPublicationEnabled) 1 else 0)
            result = 31 * result + cameraOwnershipType.hashCode()
            result = 31 * result + translationMode.hashCode()
            result = 31 * result + zoneRulesList.hashCode()
            result = 31 * result + qualityPreset.hashCode()
            result = 31 * result + qualityPresetList.hashCode()
            result = 31 * result + timeOffset.hashCode()
            result = 31 * result + timeOffsetList.hashCode()
            result = 31 * result + watermarkSchemaPreset.hashCode()
            result = 31 * result + watermarkSchemaPresetList.hashCode()
            result = 31 * result + cameraName.hashCode()
            result = 31 * result + (if (isChangeNameAvailable) 1 else 0)
            return result
        }

        // Names all fifteen properties; the two literals are joined with + into one string.
        override fun toString(): String {
            return "CameraSettings(imageSettingsStructType=$imageSettingsStructType, microphoneModeParamsType=$microphoneModeParamsType, publicationParamsType=$publicationParamsType, isPublicationEnabled=$isPublicationEnabled, cameraOwnershipType=$cameraOwnershipType, " +
                    "translationMode=$translationMode, zoneRulesList=$zoneRulesList, qualityPreset=$qualityPreset, qualityPresetList=$qualityPresetList, timeOffset=$timeOffset, timeOffsetList=$timeOffsetList, watermarkSchemaPreset=$watermarkSchemaPreset, watermarkSchemaPresetList=$watermarkSchemaPresetList, cameraName=$cameraName, isChangeNameAvailable=$isChangeNameAvailable)"
        }


    }


}
