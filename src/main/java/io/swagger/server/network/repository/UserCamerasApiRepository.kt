/*
 * Declares the camera operations the rest of the program depends on: reading and writing a
 * camera's settings and triggers, PTZ control, recordings and events, bookmarks, invites, shares
 * and zone rules, all addressed through a String cameraId or other ids. Every method hands back an
 * RxJava type instead of a value, so results arrive asynchronously and callers choose the
 * scheduler and handle errors in the stream. Most methods return Observable; two return Single,
 * and eight return Completable, which signals only success or failure with no body. The methods
 * share no state, and the signatures impose no order of calls, so each request stands alone.
 */
package io.swagger.server.network.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.swagger.server.CollectionFormats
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

/**
 * Callers get an implementation of this contract and never see how a request is carried out; a
 * method added here has to be implemented by every class that implements the interface.
 */
interface UserCamerasApiRepository {
    
    /**
     * Even though the outcome is only success or failure, the result is an Observable of
     * ResponseOkType rather than a Completable, so callers must subscribe to the stream to learn
     * the outcome.
     */
    fun deleteCamera(cameraId: kotlin.String): Observable<ResponseOkType>
    
    
    /**
     * Both time bounds are nullable, so either may be left out; this shares its parameter shape
     * with the two fragment getters below but returns only ResponseOkType.
     */
    fun deleteEstoreFragments(cameraId: kotlin.String, timeFrom: kotlin.Double?, timeTo: kotlin.Double?): Observable<ResponseOkType>
    
    
    /**
     * Emits the same response type as userCamerasRecordingModeGet, which additionally takes a
     * nullable streamIndex.
     */
    fun getUserCameraMode(cameraId: kotlin.String): Observable<UserCamerasModeGetResponseType>
    
    
    /**
     * streamIndex is nullable, so a call may leave the stream unselected; the matching setter
     * takes no stream index and a different body type.
     */
    fun getUserCamerasEncodingSchema(cameraId: kotlin.String, streamIndex: kotlin.Int?): Observable<GetUserCamerasEncodingSchemaResponseType>
    
    
    fun getUserCamerasEncodingSchemaPreset(cameraId: kotlin.String): Observable<UserCamerasEncodingSchemaPresetGetResponseType>
    
    
    /**
     * The getter and putUserCamerasEncodingTimeSettings use the same type, so a value read here
     * can be edited and written back without mapping.
     */
    fun getUserCamerasEncodingTimeSettings(cameraId: kotlin.String): Observable<UserCamerasEncodingTimeSettingsParamsType>
    
    
    fun getUserCamerasFocusSettings(cameraId: kotlin.String): Observable<GetUserCamerasFocusSettingsResponseType>
    
    
    fun getUserCamerasImageSettings(cameraId: kotlin.String): Observable<GetUserCamerasImageSettingsResponseType>
    
    
    fun getUserCamerasLineCrossingTriggerSettingsV2(cameraId: kotlin.String): Observable<GetUserCamerasLineCrossingTriggerResponseType>
    
    
    /**
     * Like the encoding time settings, this reads the same type that
     * putUserCamerasMicrophoneModeSettings writes; index is nullable and has no counterpart in the
     * setter.
     */
    fun getUserCamerasMicrophoneModeSettings(cameraId: kotlin.String, index: kotlin.Int?): Observable<UserCamerasMicrophoneModeParamsType>
    
    
    fun getUserCamerasPirTriggerSettingsV2(cameraId: kotlin.String): Observable<GetUserCamerasPirTriggerResponseType>
    
    
    fun getUserCamerasSoundTriggerSettingsV2(cameraId: kotlin.String): Observable<GetUserCamerasSoundTriggerResponseType>
    
    
    fun getWatermarkSchemaPreset(cameraId: kotlin.String): Observable<UserCamerasWatermarkSchemaPresetGetResponseType>
    
    
    fun postDeleteAllEstoreEvents(cameraId: kotlin.String): Observable<ResponseOkType>
    
    
    /**
     * The body type differs from GetUserCamerasEncodingSchemaResponseType, so a fetched schema has
     * to be turned into a PutUserCamerasEncodingSchemaRequest before it can be written back.
     */
    fun putUserCamerasEncodingSchema(cameraId: kotlin.String, body: PutUserCamerasEncodingSchemaRequest): Observable<ResponseOkType>
    
    
    fun putUserCamerasEncodingSchemaPreset(cameraId: kotlin.String, userCamerasEncodingSchemaPresetUpdateParamsType: UserCamerasEncodingSchemaPresetUpdateParamsType): Observable<ResponseOkType>
    
    
    fun putUserCamerasEncodingTimeSettings(cameraId: kotlin.String, body: UserCamerasEncodingTimeSettingsParamsType): Observable<ResponseOkType>
    
    
    /**
     * Focus, image, line-crossing, PIR and sound settings all follow one pattern: the getter and
     * setter use distinct types, and each setter reports back only ResponseOkType.
     */
    fun putUserCamerasFocusSettings(cameraId: kotlin.String, putUserCamerasFocusSettingsBodyType: PutUserCamerasFocusSettingsBodyType): Observable<ResponseOkType>
    
    
    fun putUserCamerasImageSettings(cameraId: kotlin.String, putUserCamerasImageSettingsBodyType: PutUserCamerasImageSettingsBodyType): Observable<ResponseOkType>
    
    
    fun putUserCamerasLineCrossingTriggerSettingsV2(cameraId: kotlin.String, putUserCamerasLineCrossingTriggerBodyType: PutUserCamerasLineCrossingTriggerBodyType): Observable<ResponseOkType>
    
    
    fun putUserCamerasMicrophoneModeSettings(cameraId: kotlin.String, userCamerasMicrophoneModeParamsType: UserCamerasMicrophoneModeParamsType): Observable<ResponseOkType>
    
    
    fun putUserCamerasPirTriggerSettingsV2(cameraId: kotlin.String, putUserCamerasPirTriggerBodyType: PutUserCamerasPirTriggerBodyType): Observable<ResponseOkType>
    
    
    fun putUserCamerasSoundTriggerSettingsV2(cameraId: kotlin.String, putUserCamerasSoundTriggerBodyType: PutUserCamerasSoundTriggerBodyType): Observable<ResponseOkType>
    
    
    fun putWatermarkSchemaPreset(cameraId: kotlin.String, userCamerasWatermarkSchemaPresetUpdateParamsType: UserCamerasWatermarkSchemaPresetUpdateParamsType): Observable<ResponseOkType>
    
    
    /**
     * Creates a bookmark for a given camera; userBookmarksCreateFrom below takes no cameraId, and
     * both emit the same response type.
     */
    fun userBookmarksCreate(cameraId: kotlin.String, userBookmarksCreateParams: UserBookmarksCreateParams): Observable<UserBookmarksCreateResponseType>
    
    
    fun userBookmarksCreateFrom(userBookmarksCreateFromParams: UserBookmarksCreateFromParams): Observable<UserBookmarksCreateResponseType>
    
    
    /**
     * id is nullable here and in userBookmarksUpdate, so the compiler accepts a call without an
     * id.
     */
    fun userBookmarksDelete(id: kotlin.String?): Observable<ResponseOkType>
    
    
    /**
     * Every parameter is non-null and has no default, so a caller must supply coordinates, both
     * CSV lists, paging and query on each call, unlike the event query below where all are
     * optional.
     */
    fun userBookmarksIndex(lat: kotlin.Double, lng: kotlin.Double, fields: CollectionFormats.CSVParams, ids: CollectionFormats.CSVParams, limit: kotlin.Int, offset: kotlin.Int, query: kotlin.String): Observable<UserBookmarksIndexResponseType>
    
    
    /**
     * Returns Single, not Observable, so the stream ends after one value or an error.
     */
    fun userBookmarksUpdate(id: kotlin.String?, userBookmarksUpdateParamsType: UserBookmarksUpdateParamsType): Single<ResponseOkType>
    
    
    /**
     * Takes no cameraId; the response type comes from the model package rather than the network
     * models package used by most other methods.
     */
    fun userCamerasAttach(userCamerasAttachParamsType: UserCamerasAttachParamsType): Observable<UserCamerasAttachResponse>
    
    
    fun userCamerasBakedFilesCreate(cameraId: kotlin.String, userCamerasBakedFilesCreateParamsType: UserCamerasBakedFilesCreateParamsType): Observable<ResponseOkType>
    
    
    fun userCamerasCdnTokenGet(cameraId: kotlin.String): Observable<UserCamerasCdnTokenGetResponseType>
    
    
    /**
     * DVR and estore fragment queries share one response type, ResponseCamerasFragmentsGetType, so
     * code that reads fragments can serve both sources.
     */
    fun userCamerasDvrFragmentsGet(cameraId: kotlin.String, timeFrom: kotlin.Double?, timeTo: kotlin.Double?): Observable<ResponseCamerasFragmentsGetType>
    
    
    fun userCamerasEmitKeyFramePost(cameraId: kotlin.String): Observable<ResponseOkType>
    
    
    /**
     * The only method with no parameters.
     */
    fun userCamerasEstoreEventKindsIndex(): Observable<UserCamerasEstoreEventKindsIndexResponseType>
    
    
    fun userCamerasEstoreEventSoftDeletePost(cameraId: kotlin.String, body: UserCamerasAlarmEventSoftDeletePostParams): Observable<ResponseOkType>
    
    
    /**
     * All nine filters are nullable but, unlike userCamerasIndexV2, none has a default, so callers
     * must pass every argument, using null for an unused filter.
     */
    fun userCamerasEstoreEventsGet(timeFrom: kotlin.Double?, timeTo: kotlin.Double?, fields: CollectionFormats.CSVParams?, ids: CollectionFormats.CSVParams?, kinds: CollectionFormats.CSVParams?, cameraIds: CollectionFormats.CSVParams?, limit: kotlin.Int?, offset: kotlin.Int?, query: kotlin.String?): Observable<UserCamerasEstoreEventsGetResponseType>
    
    
    fun userCamerasEstoreFragmentsGet(cameraId: kotlin.String, timeFrom: kotlin.Double?, timeTo: kotlin.Double?): Observable<ResponseCamerasFragmentsGetType>
    
    
    /**
     * Returns Single, so exactly one result or an error is delivered.
     */
    fun userCamerasEstoreFragmentsLastGet(cameraId: kotlin.String): Single<UserCamerasFragmentsLastGetResponseType>
    
    
    /**
     * Every parameter defaults to null, so callers can name only the filters they need; by Kotlin
     * rules an implementation inherits these defaults and may not declare its own.
     */
    fun userCamerasIndexV2(cameraId: kotlin.String? = null, fields: CollectionFormats.CSVParams? = null, isOnline: kotlin.Boolean? = null, sort: kotlin.String? = null, ids: CollectionFormats.CSVParams? = null, limit: kotlin.Int? = null, offset: kotlin.Int? = null, query: kotlin.String? = null, tags: CollectionFormats.CSVParams? = null): Observable<UserCamerasIndexResponseType>
    
    
    fun userCamerasInvitesCreate(cameraId: kotlin.String, userCamerasInvitesCreateParamsType: UserCamerasInvitesCreateParamsType): Observable<UserCamerasInvitesCreateResponseType>
    
    
    /**
     * cameraId is a String but inviteId is a nullable Int, so the two ids are not interchangeable.
     */
    fun userCamerasInvitesDelete(cameraId: kotlin.String, inviteId: kotlin.Int?): Observable<ResponseOkType>
    
    
    fun userCamerasInvitesIndex(cameraId: kotlin.String): Observable<UserCamerasInvitesIndexResponseType>
    
    
    /**
     * Pairs with userCamerasKeepLowTrafficLivePost: the post emits its own response type while the
     * delete reports only ResponseOkType.
     */
    fun userCamerasKeepLowTrafficLiveDelete(cameraId: kotlin.String): Observable<ResponseOkType>
    
    
    fun userCamerasKeepLowTrafficLivePost(cameraId: kotlin.String): Observable<UserCamerasKeepLowTrafficLivePostResponseType>
    
    
    fun userCamerasLowTrafficPut(cameraId: kotlin.String, body: UserCamerasLowTrafficPutParamsType): Observable<ResponseOkType>
    
    
    /**
     * Returns Completable, so only completion or an error reaches the caller.
     */
    fun userCamerasMemoryCardFormatPost(cameraId: kotlin.String): Completable
    
    
    /**
     * Takes UserCamerasModePutParams from the model package, while userCamerasRecordingModePut
     * takes the distinct UserCamerasModePutParamsType, so a value built for one does not fit the
     * other.
     */
    fun userCamerasModePut(cameraId: kotlin.String, body: UserCamerasModePutParams): Observable<ResponseOkType>
    
    
    /**
     * Reads the same type that userCamerasMotionTriggersPut writes, allowing a read, modify and
     * write round trip.
     */
    fun userCamerasMotionTriggersGet(cameraId: kotlin.String): Observable<UserCamerasMotionTriggersParamsType>
    
    
    fun userCamerasMotionTriggersPut(cameraId: kotlin.String, userCamerasMotionTriggersParamsType: UserCamerasMotionTriggersParamsType): Observable<ResponseOkType>
    
    
    fun userCamerasOwnershipGet(cameraId: kotlin.String): Observable<UserCamerasOwnershipGetResponseType>
    
    
    fun userCamerasOwnershipSet(cameraId: kotlin.String, body: CameraOwnershipParams): Observable<ResponseOkType>
    
    
    /**
     * PTZ focus, lock, position, preset create and delete, and simple moves all return
     * Completable; only the lock status and the preset list emit data.
     */
    fun userCamerasPtzFocusPut(cameraId: kotlin.String, userCamerasPtzFocusPutParams: UserCamerasPtzFocusPutParamsType): Completable
    
    
    fun userCamerasPtzLockPut(cameraId: kotlin.String, userCamerasPtzLockPutParams: UserCamerasPtzLockPutParamsType): Completable
    
    
    fun userCamerasPtzLockStatusGet(cameraId: kotlin.String): Observable<UserCamerasPtzLockStatusGetResponseType>
    
    
    fun userCamerasPtzPositionPut(cameraId: kotlin.String, body: UserCamerasPtzPositionPutParams): Completable
    
    
    fun userCamerasPtzPositionsCreate(cameraId: kotlin.String, userCamerasPtzPositionsCreateParamsType: UserCamerasPtzPositionsCreateParamsType): Completable
    
    
    /**
     * position is a non-null Int, so deleting a preset needs a concrete value.
     */
    fun userCamerasPtzPositionsDelete(cameraId: kotlin.String, position: kotlin.Int): Completable
    
    
    fun userCamerasPtzPositionsIndex(cameraId: kotlin.String): Observable<UserCamerasPtzPositions>
    
    
    fun userCamerasPtzSimplePut(cameraId: kotlin.String, userCamerasPtzSimplePutParams: UserCamerasPtzSimplePutParamsType): Completable
    
    
    /**
     * Publication delete returns Completable, while create and get both emit
     * UserCamerasPublicationGetResponseType, so a post yields the same shape as a later read.
     */
    fun userCamerasPublicationDelete(cameraId: kotlin.String): Completable
    
    
    fun userCamerasPublicationGet(cameraId: kotlin.String): Observable<UserCamerasPublicationGetResponseType>
    
    
    fun userCamerasPublicationPost(cameraId: kotlin.String, userCamerasPublicationPostParams: UserCamerasPublicationPostParamsType): Observable<UserCamerasPublicationGetResponseType>
    
    
    fun userCamerasPushToTalkPost(cameraId: kotlin.String, body: UserCamerasPushToTalkPostParams): Observable<UserCamerasPushToTalkPostType>
    
    
    /**
     * streamIndex is nullable, so the call may leave the stream unselected, and the result type
     * matches getUserCameraMode.
     */
    fun userCamerasRecordingModeGet(cameraId: kotlin.String, streamIndex: kotlin.Int?): Observable<UserCamerasModeGetResponseType>
    
    
    fun userCamerasRecordingModePut(cameraId: kotlin.String, userCamerasModePutParams: UserCamerasModePutParamsType): Observable<ResponseOkType>
    
    
    fun userCamerasStreamerTokenGet(cameraId: kotlin.String): Observable<UserCamerasStreamerTokenGetResponseType>
    
    
    fun userCamerasUpdate(cameraId: kotlin.String, body: UserCamerasUpdateBody): Observable<ResponseOkType>
    
    
    /**
     * userId is a nullable Int, in the same style as inviteId in userCamerasInvitesDelete.
     */
    fun userCamerasUserSharesDelete(cameraId: kotlin.String, userId: kotlin.Int?): Observable<ResponseOkType>
    
    
    fun userCamerasUserSharesGet(cameraId: kotlin.String): Observable<UserCamerasUserSharesGetResponseType>
    
    
    /**
     * Create and patch both emit UserCamerasZoneRulesCreateResponseType, so code that handles a
     * created rule can also handle a patched one.
     */
    fun userCamerasZoneRulesCreate(cameraId: kotlin.String, zoneRuleType: ZoneRuleType): Observable<UserCamerasZoneRulesCreateResponseType>
    
    
    /**
     * ruleId is a String here, unlike the Int ids used for invites and user shares.
     */
    fun userCamerasZoneRulesDestroy(cameraId: kotlin.String, ruleId: kotlin.String): Observable<ResponseOkType>
    
    
    fun userCamerasZoneRulesIndex(cameraId: kotlin.String): Observable<UserCamerasZoneRulesIndexResponseType>
    
    
    fun userCamerasZoneRulesPatch(cameraId: kotlin.String, ruleId: kotlin.String, zoneRuleType: ZoneRuleType): Observable<UserCamerasZoneRulesCreateResponseType>
    
    
    /**
     * Takes both cameraId and ruleId, so a caller must already know a rule's id, for example from
     * userCamerasZoneRulesIndex or from a create response.
     */
    fun userCamerasZoneRulesTriggerPost(cameraId: kotlin.String, ruleId: kotlin.String, userCamerasZoneRulesTriggerPostParams: UserCamerasZoneRulesTriggerPostParamsType): Observable<ResponseOkType>
    
}
