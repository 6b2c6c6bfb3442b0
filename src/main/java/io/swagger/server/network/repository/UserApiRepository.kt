/*
 * Declares the user-scoped API contract as reactive streams. Most calls return an Observable, the
 * two baked-file operations return Single, and session deletion returns Completable. List filters
 * such as ids, days and hours go as CollectionFormats.CSVParams, and several identifiers are
 * nullable Int values.
 */
package io.swagger.server.network.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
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
import io.swagger.server.network.models.UserFeedbacksPostParamsType
import io.swagger.server.network.models.body.UserFeedbacksPostV2ParamsType
import io.swagger.server.network.models.body.UserProfileUpdateParamsType

interface UserApiRepository {
    fun currentTimeGet(): Observable<CurrentTimeGetResponseType>
    fun getEncodingSchemaPresetList(): Observable<EncodingSchemaPresetsIndexResponseType>
    fun getRtspCheckLast(cameraId: String): Observable<RtspCheckType?>
    fun motionTriggerSettingsPresetsIndex(): Observable<MotionTriggerSettingsPresetsIndexResponseType>
    /**
     * The posted Rose camera result comes back as a String rather than a typed model.
     */
    fun postRoseCameras(params: UserRoseCamerasPostParamsType): Observable<String?>
    fun postRtspCheck(params: UserRtspChecksPostParamsType): Observable<ResponseOkType>
    fun postUserPushRegisterToken(params: PushTokenRegistrationParamsType): Observable<PushTokenRegistrationResponseType>
    fun settingsIndex(): Observable<SettingsIndexResponseType>
    /**
     * Returns a Single, so the caller gets exactly one ResponseOkType or an error rather than a
     * stream.
     */
    fun userBakedFilesDelete(downloadId: Int?): Single<ResponseOkType>
    /**
     * ids goes as CSVParams, and page and perPage are nullable paging inputs, so any of the three
     * may be omitted.
     */
    fun userBakedFilesIndex(ids: CollectionFormats.CSVParams?, page: Int?, perPage: Int?): Single<UserBakedFilesIndexResponseType>
    fun userChecksIndex(): Observable<UserChecksIndexResponseType>
    /**
     * days and hours narrow the calendar as CSVParams. The DVR variant below takes the same
     * arguments and yields the same response type.
     */
    fun userEstoreCalendarGet(cameraId: Int?, days: CollectionFormats.CSVParams?, hours: CollectionFormats.CSVParams?): Observable<UserEstoreCalendarGetResponseType>
    fun userDvrCalendarGet(cameraId: Int?, days: CollectionFormats.CSVParams?, hours: CollectionFormats.CSVParams?): Observable<UserEstoreCalendarGetResponseType>
    /**
     * Two feedback posts exist side by side. This one takes UserFeedbacksPostParamsType from the
     * models package, and the V2 one takes a params type from models.body. Both answer with
     * ResponseOkType.
     */
    fun userFeedbacksPost(params: UserFeedbacksPostParamsType): Observable<ResponseOkType>
    fun userFeedbacksPostV2(params: UserFeedbacksPostV2ParamsType): Observable<ResponseOkType>
    fun userProfileConfirmEmail(): Observable<ResponseOkType>
    fun userProfileGet(): Observable<UserProfileGetResponseType>
    /**
     * Profile updates send UserProfileUpdateParamsType and get back UserProfileUpdateResponseType,
     * not the type returned by userProfileGet.
     */
    fun userProfileUpdate(params: UserProfileUpdateParamsType): Observable<UserProfileUpdateResponseType>
    fun userRegHashGet(): Observable<UserRegHashGetResponseType>
    fun userRolesPermissionsGet(): Observable<UserRolesPermissionsGetResponseType>
    /**
     * Completable carries no response body, so subscribers learn only whether the session deletion
     * finished or failed.
     */
    fun userSessionsDelete(sessionId: Int?): Completable
    fun timeOffsetIndex(): Observable<TimeOffsetIndexResponseType>
    fun watermarkSchemaPresetsIndex(): Observable<WatermarkSchemaPresetsIndexResponseType>
    fun websockeTokensCreate(): Observable<WebsockeTokensCreateResponseType>
}
