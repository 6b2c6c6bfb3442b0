/*
 * Adapts the generated reactive camera API client to the repository interface, with one method per
 * remote operation. Each method forwards its arguments to the injected client. Where a request
 * body has a repository-level type, the method first converts it with an extension function. It
 * then maps whatever the client emits into a repository-level type. No state is kept between calls
 * and no method calls another, so calls may come in any order, and client errors reach the
 * subscriber unchanged.
 */
package io.swagger.server.network.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.swagger.server.CollectionFormats.CSVParams
import io.swagger.server.model.PutUserCamerasEncodingSchemaRequest
import io.swagger.server.model.UserBookmarksCreateFromParams
import io.swagger.server.model.UserBookmarksCreateParams
import io.swagger.server.model.UserCamerasAlarmEventSoftDeletePostParams
import io.swagger.server.model.UserCamerasAttachResponse
import io.swagger.server.model.UserCamerasModePutParams
import io.swagger.server.model.UserCamerasPtzPositionPutParams
import io.swagger.server.model.UserCamerasPushToTalkPostParams
import io.swagger.server.model.UserCamerasUpdateBody
import io.swagger.server.network.models.GetUserCamerasEncodingSchemaResponseType
import io.swagger.server.network.models.GetUserCamerasFocusSettingsResponseType
import io.swagger.server.network.models.GetUserCamerasImageSettingsResponseType
import io.swagger.server.network.models.GetUserCamerasLineCrossingTriggerResponseType
import io.swagger.server.network.models.GetUserCamerasPirTriggerResponseType
import io.swagger.server.network.models.GetUserCamerasSoundTriggerResponseType
import io.swagger.server.network.models.ResponseCamerasFragmentsGetType
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserBookmarksCreateResponseType
import io.swagger.server.network.models.UserBookmarksIndexResponseType
import io.swagger.server.network.models.UserCamerasAttachParamsType
import io.swagger.server.network.models.UserCamerasCdnTokenGetResponseType
import io.swagger.server.network.models.UserCamerasEncodingSchemaPresetGetResponseType
import io.swagger.server.network.models.UserCamerasEncodingSchemaPresetUpdateParamsType
import io.swagger.server.network.models.UserCamerasEncodingTimeSettingsParamsType
import io.swagger.server.network.models.UserCamerasEstoreEventKindsIndexResponseType
import io.swagger.server.network.models.UserCamerasEstoreEventsGetResponseType
import io.swagger.server.network.models.UserCamerasFragmentsLastGetResponseType
import io.swagger.server.network.models.UserCamerasIndexResponseType
import io.swagger.server.network.models.UserCamerasInvitesCreateResponseType
import io.swagger.server.network.models.UserCamerasInvitesIndexResponseType
import io.swagger.server.network.models.UserCamerasKeepLowTrafficLivePostResponseType
import io.swagger.server.network.models.UserCamerasMicrophoneModeParamsType
import io.swagger.server.network.models.UserCamerasModeGetResponseType
import io.swagger.server.network.models.UserCamerasOwnershipGetResponseType
import io.swagger.server.network.models.UserCamerasPtzLockStatusGetResponseType
import io.swagger.server.network.models.UserCamerasPtzPositions
import io.swagger.server.network.models.UserCamerasPublicationGetResponseType
import io.swagger.server.network.models.UserCamerasPushToTalkPostType
import io.swagger.server.network.models.UserCamerasStreamerTokenGetResponseType
import io.swagger.server.network.models.UserCamerasUserSharesGetResponseType
import io.swagger.server.network.models.UserCamerasWatermarkSchemaPresetGetResponseType
import io.swagger.server.network.models.UserCamerasWatermarkSchemaPresetUpdateParamsType
import io.swagger.server.network.models.UserCamerasZoneRulesCreateResponseType
import io.swagger.server.network.models.UserCamerasZoneRulesIndexResponseType
import io.swagger.server.network.models.body.CameraOwnershipParams
import io.swagger.server.network.models.body.PutUserCamerasFocusSettingsBodyType
import io.swagger.server.network.models.body.PutUserCamerasImageSettingsBodyType
import io.swagger.server.network.models.body.PutUserCamerasLineCrossingTriggerBodyType
import io.swagger.server.network.models.body.PutUserCamerasPirTriggerBodyType
import io.swagger.server.network.models.body.PutUserCamerasSoundTriggerBodyType
import io.swagger.server.network.models.body.UserBookmarksUpdateParamsType
import io.swagger.server.network.models.body.UserCamerasBakedFilesCreateParamsType
import io.swagger.server.network.models.body.UserCamerasInvitesCreateParamsType
import io.swagger.server.network.models.body.UserCamerasLowTrafficPutParamsType
import io.swagger.server.network.models.body.UserCamerasModePutParamsType
import io.swagger.server.network.models.body.UserCamerasMotionTriggersParamsType
import io.swagger.server.network.models.body.UserCamerasPtzFocusPutParamsType
import io.swagger.server.network.models.body.UserCamerasPtzLockPutParamsType
import io.swagger.server.network.models.body.UserCamerasPtzPositionsCreateParamsType
import io.swagger.server.network.models.body.UserCamerasPtzSimplePutParamsType
import io.swagger.server.network.models.body.UserCamerasPublicationPostParamsType
import io.swagger.server.network.models.body.UserCamerasZoneRulesTriggerPostParamsType
import io.swagger.server.network.models.body.ZoneRuleType
import io.swagger.server.network.models.body.mapTo
import io.swagger.server.network.models.body.toCameraOwnership
import io.swagger.server.network.models.body.toPutUserCamerasFocusSettingsBody
import io.swagger.server.network.models.body.toPutUserCamerasLineCrossingTriggerBody
import io.swagger.server.network.models.body.toPutUserCamerasPirTriggerBody
import io.swagger.server.network.models.body.toPutUserCamerasSoundTriggerBody
import io.swagger.server.network.models.body.toUserBookmarksUpdateParams
import io.swagger.server.network.models.body.toUserCamerasBakedFilesCreateParams
import io.swagger.server.network.models.body.toUserCamerasInvitesCreateParams
import io.swagger.server.network.models.body.toUserCamerasLowTrafficPutParams
import io.swagger.server.network.models.body.toUserCamerasModePutParams
import io.swagger.server.network.models.body.toUserCamerasMotionTriggersPut
import io.swagger.server.network.models.body.toUserCamerasMotionTriggersPutType
import io.swagger.server.network.models.body.toUserCamerasPtzFocusPutParams
import io.swagger.server.network.models.body.toUserCamerasPtzLockPutParams
import io.swagger.server.network.models.body.toUserCamerasPtzPositionsCreateParams
import io.swagger.server.network.models.body.toUserCamerasPtzSimplePutParams
import io.swagger.server.network.models.body.toUserCamerasPublicationPostParams
import io.swagger.server.network.models.body.toUserCamerasZoneRulesTriggerPostParams
import io.swagger.server.network.models.body.toZoneRule
import io.swagger.server.network.models.mapTo as mapToModel
import io.swagger.server.network.models.toGetUserCamerasEncodingSchemaResponseType
import io.swagger.server.network.models.toGetUserCamerasFocusSettingsResponseType
import io.swagger.server.network.models.toGetUserCamerasImageSettingsResponseType
import io.swagger.server.network.models.toGetUserCamerasLineCrossingTriggerResponseType
import io.swagger.server.network.models.toGetUserCamerasPirTriggerResponseType
import io.swagger.server.network.models.toGetUserCamerasSoundTriggerResponseType
import io.swagger.server.network.models.toResponseCamerasFragmentsGetType
import io.swagger.server.network.models.toResponseOkType
import io.swagger.server.network.models.toUserBookmarksCreateResponseType
import io.swagger.server.network.models.toUserBookmarksIndexResponseType
import io.swagger.server.network.models.toUserCamerasCdnTokenGetResponseType
import io.swagger.server.network.models.toUserCamerasEstoreEventKindsIndexResponseType
import io.swagger.server.network.models.toUserCamerasEstoreEventsGetResponseType
import io.swagger.server.network.models.toUserCamerasFragmentsLastGetResponseType
import io.swagger.server.network.models.toUserCamerasIndexResponseType
import io.swagger.server.network.models.toUserCamerasInvitesCreateResponseType
import io.swagger.server.network.models.toUserCamerasInvitesIndexResponseType
import io.swagger.server.network.models.toUserCamerasKeepLowTrafficLivePostResponseType
import io.swagger.server.network.models.toUserCamerasModeGetResponseType
import io.swagger.server.network.models.toUserCamerasOwnershipGetResponseType
import io.swagger.server.network.models.toUserCamerasPtzLockStatusGetResponseType
import io.swagger.server.network.models.toUserCamerasPtzPosition
import io.swagger.server.network.models.toUserCamerasPublicationGetResponseType
import io.swagger.server.network.models.toUserCamerasPushToTalkPostType
import io.swagger.server.network.models.toUserCamerasStreamerTokenGetResponseType
import io.swagger.server.network.models.toUserCamerasUserSharesGetResponseType
import io.swagger.server.network.models.toUserCamerasZoneRulesCreateResponseType
import io.swagger.server.network.models.toUserCamerasZoneRulesIndexResponseType
import io.swagger.server.rxapi.UsercamerasApi

import javax.inject.Inject

/**
 * The injected client, exposed as a public property, is the only collaborator. Each override
 * returns the client's own reactive type with at most one map or ignoreElements step added. The
 * client method runs when the repository method is called, while the response mapping runs only
 * when the returned stream emits.
 */
class UserCamerasApiRepositoryImpl @Inject constructor(
    val api: UsercamerasApi
) : UserCamerasApiRepository {
    /**
     * The server's acknowledgement becomes a ResponseOkType through toResponseOkType. If that
     * conversion throws, RxJava's map delivers the exception as an onError signal instead of
     * letting it escape to the caller.
     */
    override fun deleteCamera(cameraUid: String): Observable<ResponseOkType> {
        return api.userCamerasDelete(cameraUid).map { it.toResponseOkType() }
    }

    /**
     * from and to are nullable bounds passed to the client exactly as given. The repository adds
     * no defaults, range checks or ordering rules, so any validation of the interval is left to
     * the caller or the server.
     */
    override fun deleteEstoreFragments(
        cameraUid: String,
        from: Double?,
        to: Double?
    ): Observable<ResponseOkType> {
        return api.userCamerasEstoreFragmentsDelete(cameraUid, from, to)
            .map { it.toResponseOkType() }
    }

    /**
     * Shares its result type with userCamerasRecordingModeGet further down, so both mode reads
     * arrive as UserCamerasModeGetResponseType. They call different client endpoints, and this one
     * takes no channel argument.
     */
    override fun getUserCameraMode(cameraUid: String): Observable<UserCamerasModeGetResponseType> {
        return api.userCamerasModeGet(cameraUid).map { it.toUserCamerasModeGetResponseType() }
    }

    /**
     * channel may be null and is forwarded unchanged. The response is converted with a dedicated
     * to…ResponseType extension rather than the shared mapToModel used by the preset reads.
     */
    override fun getUserCamerasEncodingSchema(
        cameraUid: String,
        channel: Int?
    ): Observable<GetUserCamerasEncodingSchemaResponseType> {
        return api.getUserCamerasEncodingSchema(cameraUid, channel)
            .map { it.toGetUserCamerasEncodingSchemaResponseType() }
    }

    /**
     * mapToModel is the aliased mapTo from the models package, not the body package's mapTo used
     * in putUserCamerasImageSettings. The alias is what lets both functions be imported under one
     * name without a clash.
     */
    override fun getUserCamerasEncodingSchemaPreset(cameraUid: String): Observable<UserCamerasEncodingSchemaPresetGetResponseType> {
        return api.userCamerasEncodingSchemaPresetGet(cameraUid)
            .map { it.mapToModel() }
    }

    /**
     * Returns the same UserCamerasEncodingTimeSettingsParamsType that
     * putUserCamerasEncodingTimeSettings accepts, so a caller can fetch the object, change it and
     * send it back. The put converts it with mapToModel before calling the client.
     */
    override fun getUserCamerasEncodingTimeSettings(cameraUid: String): Observable<UserCamerasEncodingTimeSettingsParamsType> =
        api
            .userCamerasTimeSettingsGet(cameraUid)
            .map { it.mapToModel() }

    /**
     * The focus, image, line-crossing, PIR and sound reads below all follow one shape: a client
     * call plus a specific to…ResponseType conversion. Each has a put counterpart that takes a
     * separate body type.
     */
    override fun getUserCamerasFocusSettings(cameraUid: String): Observable<GetUserCamerasFocusSettingsResponseType>  =
        api.getUserCamerasFocusSettings(cameraUid).map { it.toGetUserCamerasFocusSettingsResponseType() }

    override fun getUserCamerasImageSettings(cameraUid: String): Observable<GetUserCamerasImageSettingsResponseType>  =
        api.getUserCamerasImageSettings(cameraUid).map { it.toGetUserCamerasImageSettingsResponseType() }

    /**
     * The matching put, putUserCamerasLineCrossingTriggerSettingsV2, takes
     * PutUserCamerasLineCrossingTriggerBodyType, which is a different type from the one this read
     * returns.
     */
    override fun getUserCamerasLineCrossingTriggerSettingsV2(cameraUid: String): Observable<GetUserCamerasLineCrossingTriggerResponseType>  =
        api.getUserCamerasLineCrossingTriggerSettingsV2(cameraUid).map { it.toGetUserCamerasLineCrossingTriggerResponseType() }

    /**
     * As with the encoding schema read, a null channel is forwarded unchanged. The result type
     * here is also the parameter type of putUserCamerasMicrophoneModeSettings.
     */
    override fun getUserCamerasMicrophoneModeSettings(
        cameraUid: String,
        channel: Int?
    ): Observable<UserCamerasMicrophoneModeParamsType>  =
        api.userCamerasMicrophoneModeGet(cameraUid, channel).map { it.mapToModel() }

    override fun getUserCamerasPirTriggerSettingsV2(cameraUid: String): Observable<GetUserCamerasPirTriggerResponseType> =
        api.getUserCamerasPirTriggerSettingsV2(cameraUid).map { it.toGetUserCamerasPirTriggerResponseType() }

    override fun getUserCamerasSoundTriggerSettingsV2(cameraUid: String): Observable<GetUserCamerasSoundTriggerResponseType> =
        api.getUserCamerasSoundTriggerSettingsV2(cameraUid).map { it.toGetUserCamerasSoundTriggerResponseType() }

    /**
     * Both this read and putWatermarkSchemaPreset go through mapToModel. Here it converts the
     * response, while the put uses it to convert the outgoing request body.
     */
    override fun getWatermarkSchemaPreset(cameraUid: String): Observable<UserCamerasWatermarkSchemaPresetGetResponseType> =
        api
            .userCamerasWatermarkSchemaPresetGet(cameraUid)
            .map { it.mapToModel() }

    /**
     * Unlike deleteEstoreFragments, this takes no time range: the client call receives only the
     * camera id.
     */
    override fun postDeleteAllEstoreEvents(cameraUid: String): Observable<ResponseOkType> = api.userCamerasEstoreEventDeleteAllPost(cameraUid)
        .map { it.toResponseOkType() }

    /**
     * The request is already a model type from io.swagger.server.model, so it is passed to the
     * client without conversion. Only the response is mapped.
     */
    override fun putUserCamerasEncodingSchema(
        cameraUid: String,
        request: PutUserCamerasEncodingSchemaRequest
    ): Observable<ResponseOkType>  =
        api.putUserCamerasEncodingSchema(cameraUid, request).map { it.toResponseOkType() }

    /**
     * type.mapToModel() is evaluated as an argument before the client call. If the conversion
     * throws, the exception leaves this method directly rather than arriving through the returned
     * stream. Every put here that converts its body behaves the same way.
     */
    override fun putUserCamerasEncodingSchemaPreset(
        cameraUid: String,
        type: UserCamerasEncodingSchemaPresetUpdateParamsType
    ): Observable<ResponseOkType> =
        api.userCamerasEncodingSchemaPresetUpdate(cameraUid, type.mapToModel())
            .map { it.toResponseOkType() }

    override fun putUserCamerasEncodingTimeSettings(
        cameraUid: String,
        type: UserCamerasEncodingTimeSettingsParamsType
    ): Observable<ResponseOkType> =
        api.userCamerasEncodingTimeSettingsUpdate(cameraUid, type.mapToModel())
            .map { it.toResponseOkType() }

    /**
     * The focus body is converted by toPutUserCamerasFocusSettingsBody, and the reply is reduced
     * to ResponseOkType.
     */
    override fun putUserCamerasFocusSettings(
        cameraUid: String,
        type: PutUserCamerasFocusSettingsBodyType
    ): Observable<ResponseOkType> =
        api.putUserCamerasFocusSettings(cameraUid, type.toPutUserCamerasFocusSettingsBody())
            .map { it.toResponseOkType() }

    /**
     * This is the one call in this class that uses the body package's unaliased mapTo. Every other
     * conversion uses mapToModel or a named to… function.
     */
    override fun putUserCamerasImageSettings(
        cameraUid: String,
        type: PutUserCamerasImageSettingsBodyType
    ): Observable<ResponseOkType>  =
        api.putUserCamerasImageSettings(cameraUid, type.mapTo()).map { it.toResponseOkType() }

    override fun putUserCamerasLineCrossingTriggerSettingsV2(
        cameraUid: String,
        type: PutUserCamerasLineCrossingTriggerBodyType
    ): Observable<ResponseOkType> =
        api.putUserCamerasLineCrossingTriggerSettingsV2(cameraUid, type.toPutUserCamerasLineCrossingTriggerBody())
            .map { it.toResponseOkType() }

    /**
     * Accepts the type returned by getUserCamerasMicrophoneModeSettings. Unlike that read, it
     * takes no channel parameter, and the body is converted with mapToModel.
     */
    override fun putUserCamerasMicrophoneModeSettings(
        cameraUid: String,
        type: UserCamerasMicrophoneModeParamsType
    ): Observable<ResponseOkType>  =
        api.userCamerasMicrophoneModePut(cameraUid, type.mapToModel())
            .map { it.toResponseOkType() }

    /**
     * The PIR trigger body goes through toPutUserCamerasPirTriggerBody before the call. The sound
     * trigger put below follows the same pattern with its own converter.
     */
    override fun putUserCamerasPirTriggerSettingsV2(
        cameraUid: String,
        type: PutUserCamerasPirTriggerBodyType
    ): Observable<ResponseOkType> =
        api.putUserCamerasPirTriggerSettingsV2(cameraUid, type.toPutUserCamerasPirTriggerBody())
            .map { it.toResponseOkType() }

    override fun putUserCamerasSoundTriggerSettingsV2(
        cameraUid: String,
        type: PutUserCamerasSoundTriggerBodyType
    ): Observable<ResponseOkType> =
        api.putUserCamerasSoundTriggerSettingsV2(cameraUid, type.toPutUserCamerasSoundTriggerBody())
            .map { it.toResponseOkType() }

    override fun putWatermarkSchemaPreset(
        cameraUid: String,
        type: UserCamerasWatermarkSchemaPresetUpdateParamsType
    ): Observable<ResponseOkType> =
        api.userCamerasWatermarkSchemaPresetUpdate(cameraUid, type.mapToModel())
            .map { it.toResponseOkType() }

    /**
     * Bookmark params pass straight through unconverted. Create and createFrom map to the same
     * UserBookmarksCreateResponseType, but createFrom takes no camera id.
     */
    override fun userBookmarksCreate(cameraUid: String, params: UserBookmarksCreateParams): Observable<UserBookmarksCreateResponseType> =
        api.userBookmarksCreate(cameraUid, params).map { it.toUserBookmarksCreateResponseType() }

    override fun userBookmarksCreateFrom(params: UserBookmarksCreateFromParams): Observable<UserBookmarksCreateResponseType> =
        api.userBookmarksCreateFrom(params).map { it.toUserBookmarksCreateResponseType() }

    /**
     * bookmarkId is nullable and forwarded without a check, so this repository never rejects a
     * null id.
     */
    override fun userBookmarksDelete(bookmarkId: String?): Observable<ResponseOkType> =
        api.userBookmarksDelete(bookmarkId).map { it.toResponseOkType() }

    /**
     * All seven arguments are non-null here, unlike the estore events query, and they are
     * forwarded in the same order. cameras and labels are CSVParams values handed to the client
     * unchanged.
     */
    override fun userBookmarksIndex(from: Double, to: Double, cameras: CSVParams, labels: CSVParams, page: Int, perPage: Int, sort: String): Observable<UserBookmarksIndexResponseType> =
        api.userBookmarksIndex(from, to, cameras, labels, page, perPage, sort).map { it.toUserBookmarksIndexResponseType() }

    /**
     * Returns Single rather than Observable, following the client's type. map on a Single emits
     * exactly one converted value or passes on the upstream error.
     */
    override fun userBookmarksUpdate(bookmarkId: String?, type: UserBookmarksUpdateParamsType): Single<ResponseOkType> =
        api.userBookmarksUpdate(bookmarkId, type.toUserBookmarksUpdateParams()).map { it.toResponseOkType() }

    /**
     * The only method here that returns the client's response unmapped. Only the request body is
     * converted with mapToModel, and the UserCamerasAttachResponse comes from the model package.
     */
    override fun userCamerasAttach(body: UserCamerasAttachParamsType): Observable<UserCamerasAttachResponse> =
        api.userCamerasAttach(body.mapToModel())

    /**
     * Converts the baked-files params with toUserCamerasBakedFilesCreateParams, and the reply
     * becomes ResponseOkType.
     */
    override fun userCamerasBakedFilesCreate(
        cameraUid: String,
        type: UserCamerasBakedFilesCreateParamsType
    ) : Observable<ResponseOkType> = api.userCamerasBakedFilesCreate(cameraUid, type.toUserCamerasBakedFilesCreateParams()).map { it.toResponseOkType() }

    override fun userCamerasCdnTokenGet(cameraUid: String): Observable<UserCamerasCdnTokenGetResponseType> = api.userCamerasCdnTokenGet(cameraUid).map { it.toUserCamerasCdnTokenGetResponseType() }

    /**
     * The DVR and estore fragment reads share ResponseCamerasFragmentsGetType and the same
     * nullable from and to parameters, so callers can handle both results with one code path.
     */
    override fun userCamerasDvrFragmentsGet(cameraUid: String, from: Double?, to: Double?): Observable<ResponseCamerasFragmentsGetType> = api.userCamerasDvrFragmentsGet(cameraUid, from, to).map { it.toResponseCamerasFragmentsGetType() }

    /**
     * Takes only the camera id and reduces the reply to ResponseOkType.
     */
    override fun userCamerasEmitKeyFramePost(cameraUid: String): Observable<ResponseOkType> = api.userCamerasEmitKeyFramePost(cameraUid).map { it.toResponseOkType() }

    /**
     * Takes no arguments at all, making it the one call here not scoped to a camera, event,
     * bookmark or rule.
     */
    override fun userCamerasEstoreEventKindsIndex(): Observable<UserCamerasEstoreEventKindsIndexResponseType>  = api.userCamerasEstoreEventKindsIndex().map { it.toUserCamerasEstoreEventKindsIndexResponseType() }

    /**
     * Keyed by eventId rather than a camera uid. The soft-delete params pass through unconverted.
     */
    override fun userCamerasEstoreEventSoftDeletePost(eventId: String, params: UserCamerasAlarmEventSoftDeletePostParams): Observable<ResponseOkType> = api.userCamerasEstoreEventSoftDeletePost(eventId, params).map { it.toResponseOkType() }

    /**
     * Получить события камер
     *
     * @param from начало диапазона
     * @param to конец диапазона
     * @param cameras идентификаторы камер
     * @param kinds короткие названия типов событий
     * @param tags метки событий
     * @param labels метки, назначенные пользователем
     * @param page номер страницы
     * @param perPage количество событий на странице
     * @param nextPage идентификатор следующей страницы
     */
    override fun userCamerasEstoreEventsGet(from: Double?, to: Double?, cameras: CSVParams?, kinds: CSVParams?, tags: CSVParams?, labels: CSVParams?, page: Int?, perPage: Int?, nextPage: String?): Observable<UserCamerasEstoreEventsGetResponseType> = api.userCamerasEstoreEventsGet(from, to, cameras, kinds, tags, labels, page, perPage, nextPage).map { it.toUserCamerasEstoreEventsGetResponseType() }

    /**
     * Either bound may be null. The signature and result type match userCamerasDvrFragmentsGet.
     */
    override fun userCamerasEstoreFragmentsGet(cameraUid: String, from: Double?, to: Double?): Observable<ResponseCamerasFragmentsGetType> = api.userCamerasEstoreFragmentsGet(cameraUid, from, to).map { it.toResponseCamerasFragmentsGetType() }

    /**
     * Returns Single, so it yields exactly one converted value or an error.
     */
    override fun userCamerasEstoreFragmentsLastGet(cameraUid: String): Single<UserCamerasFragmentsLastGetResponseType> = api.userCamerasEstoreFragmentsLastGet(cameraUid).map { it.toUserCamerasFragmentsLastGetResponseType() }

    /**
     * Получить список камер
     *
     * @param options options
     * @param shared shared
     * @param uid uid
     * @param with with
     * @param page page
     * @param per perPage
     * @param select select
     * @param filterSet filterSet
     */
    override fun userCamerasIndexV2(options: String?, shared: CSVParams?, publicly: Boolean?, uid: String?, with: CSVParams?, page: Int?, per: Int?, select: String?, filterSet: CSVParams?): Observable<UserCamerasIndexResponseType> =
        api.userCamerasIndexV2(options, shared, publicly, uid, with, page, per, select, filterSet).map { it.toUserCamerasIndexResponseType() }

    /**
     * The invite create call converts its body with toUserCamerasInvitesCreateParams. Delete takes
     * a nullable Int id that is forwarded as is, and index lists invites for one camera.
     */
    override fun userCamerasInvitesCreate(cameraUid: String, type: UserCamerasInvitesCreateParamsType): Observable<UserCamerasInvitesCreateResponseType> = api.userCamerasInvitesCreate(cameraUid, type.toUserCamerasInvitesCreateParams()).map { it.toUserCamerasInvitesCreateResponseType() }

    override fun userCamerasInvitesDelete(cameraUid: String, id: Int?): Observable<ResponseOkType> = api.userCamerasInvitesDelete(cameraUid, id).map { it.toResponseOkType() }

    override fun userCamerasInvitesIndex(cameraUid: String): Observable<UserCamerasInvitesIndexResponseType> = api.userCamerasInvitesIndex(cameraUid).map { it.toUserCamerasInvitesIndexResponseType() }

    /**
     * Paired with userCamerasKeepLowTrafficLivePost. The delete maps to ResponseOkType, while the
     * post maps to its own response type.
     */
    override fun userCamerasKeepLowTrafficLiveDelete(cameraUid: String): Observable<ResponseOkType> = api.userCamerasKeepLowTrafficLiveDelete(cameraUid).map { it.toResponseOkType() }

    override fun userCamerasKeepLowTrafficLivePost(cameraUid: String): Observable<UserCamerasKeepLowTrafficLivePostResponseType> = api.userCamerasKeepLowTrafficLivePost(cameraUid).map { it.toUserCamerasKeepLowTrafficLivePostResponseType() }

    /**
     * Converts the low-traffic params before the call, and the reply becomes ResponseOkType.
     */
    override fun userCamerasLowTrafficPut(cameraUid: String, type: UserCamerasLowTrafficPutParamsType): Observable<ResponseOkType> = api.userCamerasLowTrafficPut(cameraUid, type.toUserCamerasLowTrafficPutParams()).map { it.toResponseOkType() }

    /**
     * Returns the client's Completable directly, so completion or an error is all the caller sees.
     * No value is mapped.
     */
    override fun userCamerasMemoryCardFormatPost(cameraUid: String): Completable = api.userCamerasMemoryCardFormatPost(cameraUid)

    /**
     * Takes the model-package UserCamerasModePutParams unconverted. userCamerasRecordingModePut
     * instead takes a repository type and converts it.
     */
    override fun userCamerasModePut(cameraUid: String, params: UserCamerasModePutParams): Observable<ResponseOkType> = api.userCamerasModePut(cameraUid, params).map { it.toResponseOkType() }

    /**
     * Converts into UserCamerasMotionTriggersParamsType through
     * toUserCamerasMotionTriggersPutType. That is the same type userCamerasMotionTriggersPut
     * accepts and turns back with toUserCamerasMotionTriggersPut, which allows a read, modify and
     * write round trip.
     */
    override fun userCamerasMotionTriggersGet(cameraUid: String): Observable<UserCamerasMotionTriggersParamsType> = api.userCamerasMotionTriggersGet(cameraUid).map { it.toUserCamerasMotionTriggersPutType() }

    override fun userCamerasMotionTriggersPut(cameraUid: String, type: UserCamerasMotionTriggersParamsType): Observable<ResponseOkType> = api.userCamerasMotionTriggersPut(cameraUid, type.toUserCamerasMotionTriggersPut()).map { it.toResponseOkType() }

    override fun userCamerasOwnershipGet(cameraUid: String): Observable<UserCamerasOwnershipGetResponseType> = api.userCamerasOwnershipGet(cameraUid).map { it.toUserCamerasOwnershipGetResponseType() }

    /**
     * The ownership params are converted with toCameraOwnership before sending, and the reply
     * becomes ResponseOkType.
     */
    override fun userCamerasOwnershipSet(cameraUid: String, params: CameraOwnershipParams): Observable<ResponseOkType> = api.userCamerasOwnershipSet(cameraUid, params.toCameraOwnership()).map { it.toResponseOkType() }

    /**
     * The PTZ focus, lock, positions-create and simple-move methods return the client's
     * Completable as is. Position put and positions delete instead call ignoreElements on an
     * Observable.
     */
    override fun userCamerasPtzFocusPut(cameraUid: String, type: UserCamerasPtzFocusPutParamsType): Completable = api.userCamerasPtzFocusPut(cameraUid, type.toUserCamerasPtzFocusPutParams())

    override fun userCamerasPtzLockPut(cameraUid: String, type: UserCamerasPtzLockPutParamsType): Completable = api.userCamerasPtzLockPut(cameraUid, type.toUserCamerasPtzLockPutParams())

    override fun userCamerasPtzLockStatusGet(cameraUid: String): Observable<UserCamerasPtzLockStatusGetResponseType> = api.userCamerasPtzLockStatusGet(cameraUid).map { it.toUserCamerasPtzLockStatusGetResponseType() }

    /**
     * ignoreElements drops every value the client emits and signals only completion or error. This
     * adapts an Observable-returning client call to the Completable that the interface declares.
     */
    override fun userCamerasPtzPositionPut(cameraUid: String, params: UserCamerasPtzPositionPutParams): Completable = api.userCamerasPtzPositionPut(cameraUid, params).ignoreElements()

    override fun userCamerasPtzPositionsCreate(cameraUid: String, type: UserCamerasPtzPositionsCreateParamsType): Completable = api.userCamerasPtzPositionsCreate(cameraUid, type.toUserCamerasPtzPositionsCreateParams())

    /**
     * posId is a non-null Int. The call uses the same ignoreElements conversion as
     * userCamerasPtzPositionPut.
     */
    override fun userCamerasPtzPositionsDelete(cameraUid: String, posId: Int): Completable = api.userCamerasPtzPositionsDelete(cameraUid, posId).ignoreElements()

    /**
     * Converts the client's reply with toUserCamerasPtzPosition into UserCamerasPtzPositions.
     */
    override fun userCamerasPtzPositionsIndex(cameraUid: String): Observable<UserCamerasPtzPositions> = api.userCamerasPtzPositionsIndex(cameraUid).map { it.toUserCamerasPtzPosition() }

    override fun userCamerasPtzSimplePut(cameraUid: String, type: UserCamerasPtzSimplePutParamsType): Completable = api.userCamerasPtzSimplePut(cameraUid, type.toUserCamerasPtzSimplePutParams())

    /**
     * Returns the client's Completable directly. The get and post below both map to
     * UserCamerasPublicationGetResponseType, so a post result can be handled like a fresh read.
     */
    override fun userCamerasPublicationDelete(cameraUid: String): Completable = api.userCamerasPublicationDelete(cameraUid)

    override fun userCamerasPublicationGet(cameraUid: String): Observable<UserCamerasPublicationGetResponseType> = api.userCamerasPublicationGet(cameraUid).map { it.toUserCamerasPublicationGetResponseType() }

    override fun userCamerasPublicationPost(cameraUid: String, type: UserCamerasPublicationPostParamsType): Observable<UserCamerasPublicationGetResponseType> = api.userCamerasPublicationPost(cameraUid, type.toUserCamerasPublicationPostParams()).map { it.toUserCamerasPublicationGetResponseType() }

    /**
     * The push-to-talk params pass through unconverted, and the response becomes
     * UserCamerasPushToTalkPostType.
     */
    override fun userCamerasPushToTalkPost(cameraUid: String, params: UserCamerasPushToTalkPostParams): Observable<UserCamerasPushToTalkPostType> = api.userCamerasPushToTalkPost(cameraUid, params).map { it.toUserCamerasPushToTalkPostType() }

    /**
     * A nullable channel is forwarded unchanged. The result shares its type with
     * getUserCameraMode.
     */
    override fun userCamerasRecordingModeGet(cameraUid: String, channel: Int?): Observable<UserCamerasModeGetResponseType> = api.userCamerasRecordingModeGet(cameraUid, channel).map { it.toUserCamerasModeGetResponseType() }

    /**
     * Converts its UserCamerasModePutParamsType with toUserCamerasModePutParams, unlike
     * userCamerasModePut, which sends its model params unchanged.
     */
    override fun userCamerasRecordingModePut(cameraUid: String, type: UserCamerasModePutParamsType): Observable<ResponseOkType> = api.userCamerasRecordingModePut(cameraUid, type.toUserCamerasModePutParams()).map { it.toResponseOkType() }

    override fun userCamerasStreamerTokenGet(cameraUid: String): Observable<UserCamerasStreamerTokenGetResponseType> = api.userCamerasStreamerTokenGet(cameraUid).map { it.toUserCamerasStreamerTokenGetResponseType() }

    /**
     * The update body is a model type and is passed through without conversion.
     */
    override fun userCamerasUpdate(cameraUid: String, body: UserCamerasUpdateBody): Observable<ResponseOkType> = api.userCamerasUpdate(cameraUid, body).map { it.toResponseOkType() }

    /**
     * The nullable share id is forwarded without a check. The user shares read below maps to its
     * own response type.
     */
    override fun userCamerasUserSharesDelete(cameraUid: String, id: Int?): Observable<ResponseOkType> = api.userCamerasUserSharesDelete(cameraUid, id).map { it.toResponseOkType() }

    override fun userCamerasUserSharesGet(cameraUid: String): Observable<UserCamerasUserSharesGetResponseType> = api.userCamerasUserSharesGet(cameraUid).map { it.toUserCamerasUserSharesGetResponseType() }

    /**
     * ZoneRuleType is converted with toZoneRule for both create and patch. Both results map to
     * UserCamerasZoneRulesCreateResponseType.
     */
    override fun userCamerasZoneRulesCreate(cameraUid: String, type: ZoneRuleType): Observable<UserCamerasZoneRulesCreateResponseType> = api.userCamerasZoneRulesCreate(cameraUid, type.toZoneRule()).map { it.toUserCamerasZoneRulesCreateResponseType() }

    /**
     * ruleId is a non-null String, as in patch and trigger. Invites and shares use nullable Int
     * ids instead.
     */
    override fun userCamerasZoneRulesDestroy(cameraUid: String, ruleId: String): Observable<ResponseOkType> = api.userCamerasZoneRulesDestroy(cameraUid, ruleId).map { it.toResponseOkType() }

    override fun userCamerasZoneRulesIndex(cameraUid: String): Observable<UserCamerasZoneRulesIndexResponseType> = api.userCamerasZoneRulesIndex(cameraUid).map { it.toUserCamerasZoneRulesIndexResponseType() }

    override fun userCamerasZoneRulesPatch(cameraUid: String, id: String, type: ZoneRuleType): Observable<UserCamerasZoneRulesCreateResponseType> = api.userCamerasZoneRulesPatch(cameraUid, id, type.toZoneRule()).map { it.toUserCamerasZoneRulesCreateResponseType() }

    /**
     * Needs both the camera uid and the rule id, plus params converted with
     * toUserCamerasZoneRulesTriggerPostParams. The reply becomes ResponseOkType.
     */
    override fun userCamerasZoneRulesTriggerPost(cameraUid: String, ruleId: String, type: UserCamerasZoneRulesTriggerPostParamsType): Observable<ResponseOkType> = api.userCamerasZoneRulesTriggerPost(cameraUid, ruleId, type.toUserCamerasZoneRulesTriggerPostParams()).map { it.toResponseOkType() }
}
