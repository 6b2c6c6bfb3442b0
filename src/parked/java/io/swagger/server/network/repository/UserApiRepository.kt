package io.swagger.server.network.repository

import io.reactivex.a
import io.reactivex.n
import io.reactivex.t
import io.swagger.server.CollectionFormats
import io.swagger.server.network.UserRolesPermissionsGetResponseType
import io.swagger.server.network.models.CurrentTimeGetResponseType
import io.swagger.server.network.models.EncodingSchemaPresetsIndexResponseType
import io.swagger.server.network.models.MotionTriggerSettingsPresetsIndexResponseType
import io.swagger.server.network.models.PushTokenRegistrationResponseType
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.RtspCheckType
import io.swagger.server.network.models.SettingsIndexResponseType
import io.swagger.server.network.models.TimeOffsetIndexResponseType
import io.swagger.server.network.models.UserBakedFilesIndexResponseType
import io.swagger.server.network.models.UserChecksIndexResponseType
import io.swagger.server.network.models.UserEstoreCalendarGetResponseType
import io.swagger.server.network.models.UserProfileGetResponseType
import io.swagger.server.network.models.UserProfileUpdateResponseType
import io.swagger.server.network.models.UserRegHashGetResponseType
import io.swagger.server.network.models.UserRoseCamerasPostParamsType
import io.swagger.server.network.models.UserRtspChecksPostParamsType
import io.swagger.server.network.models.WatermarkSchemaPresetsIndexResponseType
import io.swagger.server.network.models.WebsockeTokensCreateResponseType
import io.swagger.server.network.models.body.PushTokenRegistrationParamsType
import io.swagger.server.network.models.body.UserFeedbacksPostParamsType
import io.swagger.server.network.models.body.UserFeedbacksPostV2ParamsType
import io.swagger.server.network.models.body.UserProfileUpdateParamsType

interface UserApiRepository {
    fun currentTimeGet(): n<CurrentTimeGetResponseType>
    fun getEncodingSchemaPresetList(): n<EncodingSchemaPresetsIndexResponseType>
    fun getRtspCheckLast(cameraId: String): n<RtspCheckType>
    fun motionTriggerSettingsPresetsIndex(): n<MotionTriggerSettingsPresetsIndexResponseType>
    /**
     * Unlike the other calls, this returns the response as a plain String rather than a model
     * type.
     */
    fun postRoseCameras(params: UserRoseCamerasPostParamsType): n<String>
    fun postRtspCheck(params: UserRtspChecksPostParamsType): n<ResponseOkType>
    fun postUserPushRegisterToken(params: PushTokenRegistrationParamsType): n<PushTokenRegistrationResponseType>
    fun settingsIndex(): n<SettingsIndexResponseType>
    /**
     * Returns t, not n. Only the baked-files calls here use this type, so callers must handle
     * both.
     */
    fun userBakedFilesDelete(downloadId: Int?): t<ResponseOkType>
    /**
     * ids are sent as comma-separated values. page and perPage may be null.
     */
    fun userBakedFilesIndex(ids: CollectionFormats.CSVParams?, page: Int?, perPage: Int?): t<UserBakedFilesIndexResponseType>
    fun userChecksIndex(): n<UserChecksIndexResponseType>
    /**
     * Shares its parameters and response type with userDvrCalendarGet, so a change to
     * UserEstoreCalendarGetResponseType affects both.
     */
    fun userEstoreCalendarGet(cameraId: Int?, days: CollectionFormats.CSVParams?, hours: CollectionFormats.CSVParams?): n<UserEstoreCalendarGetResponseType>
    /**
     * Reuses the estore response type, so it returns the same model shape as
     * userEstoreCalendarGet.
     */
    fun userDvrCalendarGet(cameraId: Int?, days: CollectionFormats.CSVParams?, hours: CollectionFormats.CSVParams?): n<UserEstoreCalendarGetResponseType>
    fun userFeedbacksPost(params: UserFeedbacksPostParamsType): n<ResponseOkType>
    fun userFeedbacksPostV2(params: UserFeedbacksPostV2ParamsType): n<ResponseOkType>
    fun userProfileConfirmEmail(): n<ResponseOkType>
    fun userProfileGet(): n<UserProfileGetResponseType>
    fun userProfileUpdate(params: UserProfileUpdateParamsType): n<UserProfileUpdateResponseType>
    fun userRegHashGet(): n<UserRegHashGetResponseType>
    fun userRolesPermissionsGet(): n<UserRolesPermissionsGetResponseType>
    /**
     * Returns a, with no response model, unlike every other call in this interface.
     */
    fun userSessionsDelete(sessionId: Int?): a
    fun timeOffsetIndex(): n<TimeOffsetIndexResponseType>
    fun watermarkSchemaPresetsIndex(): n<WatermarkSchemaPresetsIndexResponseType>
    fun websockeTokensCreate(): n<WebsockeTokensCreateResponseType>
}
