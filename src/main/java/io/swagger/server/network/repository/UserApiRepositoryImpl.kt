/*
 * Adapts a generated reactive client to a repository interface by forwarding each call to the
 * injected UserApi and converting models between the wire layer and app-facing types. Where a
 * request body is sent, the caller's parameter type is converted with an extension function before
 * the call. The emitted response is converted back with a matching function inside the stream. No
 * state is held beyond the injected client, so calls are independent and may be made in any order.
 * Errors from the client reach subscribers unchanged, because map only transforms emitted items,
 * while an exception thrown by a converter also ends the stream with an error.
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
import io.swagger.server.network.models.body.toPushTokenRegistrationParams
import io.swagger.server.network.models.toUserFeedbacksPostParams
import io.swagger.server.network.models.body.toUserFeedbacksPostV2Params
import io.swagger.server.network.models.body.toUserProfileUpdateParams
import io.swagger.server.network.models.mapTo
import io.swagger.server.network.models.toCurrentTimeGetResponseType
import io.swagger.server.network.models.toMotionTriggerSettingsPresetsIndexResponseType
import io.swagger.server.network.models.toPushTokenRegistrationResponseType
import io.swagger.server.network.models.toResponseOkType
import io.swagger.server.network.models.toSettingsIndexResponseType
import io.swagger.server.network.models.toTimeOffsetIndexResponseType
import io.swagger.server.network.models.toUserBakedFilesIndexResponseType
import io.swagger.server.network.models.toUserChecksIndexResponseType
import io.swagger.server.network.models.toUserEstoreCalendarGetResponseType
import io.swagger.server.network.models.toUserProfileGetResponseType
import io.swagger.server.network.models.toUserProfileUpdateResponseType
import io.swagger.server.network.models.toUserRegHashGetResponseType
import io.swagger.server.network.models.toWatermarkSchemaPresetsIndexResponseType
import io.swagger.server.network.models.toWebsockeTokensCreateResponseType
import io.swagger.server.network.toUserPermissionsType
import io.swagger.server.rxapi.UserApi

import javax.inject.Inject

/**
 * Built through constructor injection, so the UserApi instance and its lifetime are decided by the
 * dependency graph rather than by this class.
 */
class UserApiRepositoryImpl @Inject constructor(
    val userApi: UserApi
) : UserApiRepository {

    /**
     * Nothing is fetched until the returned Observable is subscribed. Each subscription repeats
     * the underlying client call.
     */
    override fun currentTimeGet(): Observable<CurrentTimeGetResponseType> {
        return userApi.currentTimeGet()
            .map { it.toCurrentTimeGetResponseType() }
    }

    /**
     * The generic-looking mapTo is chosen by the receiver's static type, so changing the response
     * type of encodingSchemaPresetsIndex changes which converter runs here.
     */
    override fun getEncodingSchemaPresetList(): Observable<EncodingSchemaPresetsIndexResponseType> =
        userApi.encodingSchemaPresetsIndex()
            .map { it.mapTo() }

    /**
     * Only the nested check field of the response is converted. Every other field of the
     * last-check response is dropped, and the id is forwarded unchanged.
     */
    override fun getRtspCheckLast(id: String): Observable<RtspCheckType?> =
        userApi.userRtspChecksLastGet(id)
            .map { it.check?.mapTo() }

    /**
     * The response is converted with its dedicated extension function and carries no request
     * parameters.
     */
    override fun motionTriggerSettingsPresetsIndex(): Observable<MotionTriggerSettingsPresetsIndexResponseType> {
        return userApi.motionTriggerSettingsPresetsIndex()
            .map { it.toMotionTriggerSettingsPresetsIndexResponseType() }
    }

    /**
     * The request is converted with mapTo before sending. Of the response, only cameraUid is
     * emitted, so callers receive just the identifier of the created camera.
     */
    override fun postRoseCameras(type: UserRoseCamerasPostParamsType): Observable<String?> =
        userApi.userRoseCamerasPost(type.mapTo())
            .map { it.cameraUid }

    /**
     * The posted check request is mapped to its wire form, and the reply is reduced to the shared
     * ResponseOkType used by several other endpoints here.
     */
    override fun postRtspCheck(type: UserRtspChecksPostParamsType): Observable<ResponseOkType> =
        userApi.userRtspChecksPost(type.mapTo())
            .map { it.toResponseOkType() }

    /**
     * Both directions use named converters specific to push-token registration rather than mapTo.
     */
    override fun postUserPushRegisterToken(type: PushTokenRegistrationParamsType): Observable<PushTokenRegistrationResponseType> {
        return userApi.postUserPushRegisterToken(type.toPushTokenRegistrationParams())
            .map { it.toPushTokenRegistrationResponseType() }
    }

    override fun settingsIndex(): Observable<SettingsIndexResponseType> {
        return userApi.settingsIndex()
            .map { it.toSettingsIndexResponseType() }
    }

    override fun timeOffsetIndex(): Observable<TimeOffsetIndexResponseType> {
        return userApi.timeOffsetIndex()
            .map { it.toTimeOffsetIndexResponseType() }
    }

    /**
     * Unlike most methods here this returns a Single, so it emits exactly one value or an error.
     * The nullable sessionId is passed through as-is.
     */
    override fun userBakedFilesDelete(sessionId: Int?): Single<ResponseOkType> {
        return userApi.userBakedFilesDelete(sessionId)
            .map { it.toResponseOkType() }
    }

    /**
     * Filter, limit and offset are forwarded untouched. Paging is handled entirely by the client
     * call, and nothing is defaulted here.
     */
    override fun userBakedFilesIndex(
        params: CollectionFormats.CSVParams?,
        limit: Int?,
        offset: Int?
    ): Single<UserBakedFilesIndexResponseType> {
        return userApi.userBakedFilesIndex(params, limit, offset)
            .map { it.toUserBakedFilesIndexResponseType() }
    }

    override fun userChecksIndex(): Observable<UserChecksIndexResponseType> {
        return userApi.userChecksIndex()
            .map { it.toUserChecksIndexResponseType() }
    }

    /**
     * DVR calendar results are converted into the same UserEstoreCalendarGetResponseType as the
     * estore calendar, so callers can handle both through one type.
     */
    override fun userDvrCalendarGet(
        offset: Int?,
        dates: CollectionFormats.CSVParams?,
        times: CollectionFormats.CSVParams?
    ): Observable<UserEstoreCalendarGetResponseType> {
        return userApi.userDvrCalendarGet(offset, dates, times)
            .map { it.toUserEstoreCalendarGetResponseType() }
    }

    /**
     * Shares its parameter list and result converter with userDvrCalendarGet and differs only in
     * the client endpoint called.
     */
    override fun userEstoreCalendarGet(
        offset: Int?,
        dates: CollectionFormats.CSVParams?,
        times: CollectionFormats.CSVParams?
    ): Observable<UserEstoreCalendarGetResponseType> {
        return userApi.userEstoreCalendarGet(offset, dates, times)
            .map { it.toUserEstoreCalendarGetResponseType() }
    }

    /**
     * The body converter comes from the models package, while the V2 variant below uses the one in
     * models.body. Each must stay paired with its own client method.
     */
    override fun userFeedbacksPost(type: UserFeedbacksPostParamsType): Observable<ResponseOkType> {
        return userApi.userFeedbacksPost(type.toUserFeedbacksPostParams())
            .map { it.toResponseOkType() }
    }

    override fun userFeedbacksPostV2(type: UserFeedbacksPostV2ParamsType): Observable<ResponseOkType> {
        return userApi.userFeedbacksPostV2(type.toUserFeedbacksPostV2Params())
            .map { it.toResponseOkType() }
    }

    override fun userProfileConfirmEmail(): Observable<ResponseOkType> {
        return userApi.userProfileConfirmEmail()
            .map { it.toResponseOkType() }
    }

    override fun userProfileGet(): Observable<UserProfileGetResponseType> {
        return userApi.userProfileGet()
            .map { it.toUserProfileGetResponseType() }
    }

    /**
     * The request goes through toUserProfileUpdateParams. The response is then converted with an
     * update-specific type, not the profile-get type.
     */
    override fun userProfileUpdate(type: UserProfileUpdateParamsType): Observable<UserProfileUpdateResponseType> {
        return userApi.userProfileUpdate(type.toUserProfileUpdateParams())
            .map { it.toUserProfileUpdateResponseType() }
    }


    override fun userRegHashGet(): Observable<UserRegHashGetResponseType> {
        return userApi.userRegHashGet()
            .map { it.toUserRegHashGetResponseType() }
    }

    /**
     * The converter here is imported from the network package rather than models, and it produces
     * the roles-and-permissions type declared there.
     */
    override fun userRolesPermissionsGet(): Observable<UserRolesPermissionsGetResponseType> {
        return userApi.userRolesPermissionsGet()
            .map { it.toUserPermissionsType() }
    }

    /**
     * The client's Completable is returned directly with no mapping, since there is no payload,
     * only completion or error.
     */
    override fun userSessionsDelete(sessionId: Int?): Completable {
        return userApi.userSessionsDelete(sessionId)
    }

    override fun watermarkSchemaPresetsIndex(): Observable<WatermarkSchemaPresetsIndexResponseType> {
        return userApi.watermarkSchemaPresetsIndex()
            .map { it.toWatermarkSchemaPresetsIndexResponseType() }
    }

    /**
     * Each subscription asks the server for a token again. Callers that want to reuse one must
     * cache the emitted value themselves.
     */
    override fun websockeTokensCreate(): Observable<WebsockeTokensCreateResponseType> {
        return userApi.websockeTokensCreate()
            .map { it.toWebsockeTokensCreateResponseType() }
    }

}
