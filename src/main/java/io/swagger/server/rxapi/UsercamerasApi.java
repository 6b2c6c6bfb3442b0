/*
 * Retrofit interface for per-camera requests: listing cameras, reading and writing settings and
 * triggers, archive fragments and events, bookmarks, PTZ control, publication, invites, shares and
 * zone rules. Most calls put the camera uid into the {camera_uid} path segment and set a JSON
 * Content-Type header. Reads and most writes return an Observable that delivers one parsed
 * response or an error. A few writes return a Completable that reports only success or failure,
 * and a few calls return a Single. No request is sent until the returned stream is subscribed, and
 * Retrofit leaves any null @Query argument out of the URL.
 */
package io.swagger.server.rxapi;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.swagger.server.CollectionFormats;
import io.swagger.server.model.CameraOwnership;
import io.swagger.server.model.GetUserCamerasEncodingSchemaResponse;
import io.swagger.server.model.GetUserCamerasFocusSettingsResponse;
import io.swagger.server.model.GetUserCamerasImageSettingsResponse;
import io.swagger.server.model.GetUserCamerasLineCrossingTriggerResponse;
import io.swagger.server.model.GetUserCamerasPirTriggerResponse;
import io.swagger.server.model.GetUserCamerasSoundTriggerResponse;
import io.swagger.server.model.PutUserCamerasEncodingSchemaRequest;
import io.swagger.server.model.PutUserCamerasFocusSettingsBody;
import io.swagger.server.model.PutUserCamerasImageSettingsBody;
import io.swagger.server.model.PutUserCamerasLineCrossingTriggerBody;
import io.swagger.server.model.PutUserCamerasPirTriggerBody;
import io.swagger.server.model.PutUserCamerasSoundTriggerBody;
import io.swagger.server.model.ResponseCamerasFragmentsGet;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserBookmarksCreateFromParams;
import io.swagger.server.model.UserBookmarksCreateParams;
import io.swagger.server.model.UserBookmarksCreateResponse;
import io.swagger.server.model.UserBookmarksIndexResponse;
import io.swagger.server.model.UserBookmarksUpdateParams;
import io.swagger.server.model.UserCamerasAlarmEventSoftDeletePostParams;
import io.swagger.server.model.UserCamerasAttachParams;
import io.swagger.server.model.UserCamerasAttachResponse;
import io.swagger.server.model.UserCamerasBakedFilesCreateParams;
import io.swagger.server.model.UserCamerasCdnTokenGetResponse;
import io.swagger.server.model.UserCamerasEncodingSchemaPresetGetResponse;
import io.swagger.server.model.UserCamerasEncodingSchemaPresetUpdateParams;
import io.swagger.server.model.UserCamerasEncodingTimeSettingsParams;
import io.swagger.server.model.UserCamerasEstoreEventKindsIndexResponse;
import io.swagger.server.model.UserCamerasEstoreEventsGetResponse;
import io.swagger.server.model.UserCamerasFragmentsLastGetResponse;
import io.swagger.server.model.UserCamerasIndexResponse;
import io.swagger.server.model.UserCamerasInvitesCreateParams;
import io.swagger.server.model.UserCamerasInvitesCreateResponse;
import io.swagger.server.model.UserCamerasInvitesIndexResponse;
import io.swagger.server.model.UserCamerasKeepLowTrafficLivePostResponse;
import io.swagger.server.model.UserCamerasLowTrafficPutParams;
import io.swagger.server.model.UserCamerasMicrophoneModeParams;
import io.swagger.server.model.UserCamerasModeGetResponse;
import io.swagger.server.model.UserCamerasModePutParams;
import io.swagger.server.model.UserCamerasMotionTriggersParams;
import io.swagger.server.model.UserCamerasOwnershipGetResponse;
import io.swagger.server.model.UserCamerasPtzFocusPutParams;
import io.swagger.server.model.UserCamerasPtzLockPutParams;
import io.swagger.server.model.UserCamerasPtzLockStatusGetResponse;
import io.swagger.server.model.UserCamerasPtzPositionPutParams;
import io.swagger.server.model.UserCamerasPtzPositionsCreateParams;
import io.swagger.server.model.UserCamerasPtzPositionsIndexResponse;
import io.swagger.server.model.UserCamerasPtzSimplePutParams;
import io.swagger.server.model.UserCamerasPublicationGetResponse;
import io.swagger.server.model.UserCamerasPublicationPostParams;
import io.swagger.server.model.UserCamerasPushToTalkPostParams;
import io.swagger.server.model.UserCamerasPushToTalkPostResponse;
import io.swagger.server.model.UserCamerasStreamerTokenGetResponse;
import io.swagger.server.model.UserCamerasUpdateBody;
import io.swagger.server.model.UserCamerasUserSharesGetResponse;
import io.swagger.server.model.UserCamerasWatermarkSchemaPresetGetResponse;
import io.swagger.server.model.UserCamerasWatermarkSchemaPresetUpdateParams;
import io.swagger.server.model.UserCamerasZoneRulesCreateResponse;
import io.swagger.server.model.UserCamerasZoneRulesIndexResponse;
import io.swagger.server.model.UserCamerasZoneRulesTriggerPostParams;
import io.swagger.server.model.ZoneRule;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Cameras of the signed-in user: list, settings, archive, events, bookmarks, PTZ and sharing.
 */
public interface UsercamerasApi {

  /**
   * stream is an optional query value; null leaves it out.
   */
  @GET("v1/user/cameras/{camera_uid}/encoding_schema.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetUserCamerasEncodingSchemaResponse> getUserCamerasEncodingSchema(@Path("camera_uid") String cameraUid, @Query("stream") Integer stream);

  /**
   * Reads focus settings from the path that putUserCamerasFocusSettings writes to.
   */
  @GET("v1/user/cameras/{camera_uid}/focus_settings.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetUserCamerasFocusSettingsResponse> getUserCamerasFocusSettings(@Path("camera_uid") String cameraUid);

  /**
   * Reads image settings from the path that putUserCamerasImageSettings writes to.
   */
  @GET("v1/user/cameras/{camera_uid}/image_settings.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetUserCamerasImageSettingsResponse> getUserCamerasImageSettings(@Path("camera_uid") String cameraUid);

  /**
   * This uses a v2 path, as do the PIR and sound trigger reads below and their matching PUTs.
   */
  @GET("v2/user/cameras/{camera_uid}/line_crossing_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetUserCamerasLineCrossingTriggerResponse> getUserCamerasLineCrossingTriggerSettingsV2(@Path("camera_uid") String cameraUid);

  /**
   * Reads the PIR trigger from the v2 path.
   */
  @GET("v2/user/cameras/{camera_uid}/pir_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetUserCamerasPirTriggerResponse> getUserCamerasPirTriggerSettingsV2(@Path("camera_uid") String cameraUid);

  /**
   * Reads the sound trigger from the v2 path.
   */
  @GET("v2/user/cameras/{camera_uid}/sound_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetUserCamerasSoundTriggerResponse> getUserCamerasSoundTriggerSettingsV2(@Path("camera_uid") String cameraUid);

  /**
   * Writes to the same path that getUserCamerasEncodingSchema reads, but sends no stream query
   * value.
   */
  @PUT("v1/user/cameras/{camera_uid}/encoding_schema.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> putUserCamerasEncodingSchema(@Path("camera_uid") String cameraUid, @Body PutUserCamerasEncodingSchemaRequest body);

  /**
   * Sends focus settings as a PutUserCamerasFocusSettingsBody; success comes back as a ResponseOk.
   */
  @PUT("v1/user/cameras/{camera_uid}/focus_settings.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> putUserCamerasFocusSettings(@Path("camera_uid") String cameraUid, @Body PutUserCamerasFocusSettingsBody body);

  /**
   * Sends image settings as a PutUserCamerasImageSettingsBody; success comes back as a ResponseOk.
   */
  @PUT("v1/user/cameras/{camera_uid}/image_settings.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> putUserCamerasImageSettings(@Path("camera_uid") String cameraUid, @Body PutUserCamerasImageSettingsBody body);

  /**
   * Writes line-crossing settings to the v2 path that getUserCamerasLineCrossingTriggerSettingsV2
   * reads.
   */
  @PUT("v2/user/cameras/{camera_uid}/line_crossing_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> putUserCamerasLineCrossingTriggerSettingsV2(@Path("camera_uid") String cameraUid, @Body PutUserCamerasLineCrossingTriggerBody body);

  /**
   * Writes PIR settings to the v2 path that getUserCamerasPirTriggerSettingsV2 reads.
   */
  @PUT("v2/user/cameras/{camera_uid}/pir_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> putUserCamerasPirTriggerSettingsV2(@Path("camera_uid") String cameraUid, @Body PutUserCamerasPirTriggerBody body);

  /**
   * Writes sound settings to the v2 path that getUserCamerasSoundTriggerSettingsV2 reads.
   */
  @PUT("v2/user/cameras/{camera_uid}/sound_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> putUserCamerasSoundTriggerSettingsV2(@Path("camera_uid") String cameraUid, @Body PutUserCamerasSoundTriggerBody body);

  /**
   * Creates a bookmark on one camera. The response type is shared with userBookmarksCreateFrom.
   */
  @POST("v1/user/cameras/{camera_uid}/bookmarks.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserBookmarksCreateResponse> userBookmarksCreate(@Path("camera_uid") String cameraUid, @Body UserBookmarksCreateParams body);

  /**
   * Creates a bookmark from the body alone; no camera uid goes into the path.
   */
  @POST("v1/user/cameras/bookmarks/create_from.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserBookmarksCreateResponse> userBookmarksCreateFrom(@Body UserBookmarksCreateFromParams body);

  /**
   * Bookmarks are addressed by a uuid String in delete and update, not by a number.
   */
  @DELETE("v1/user/cameras/bookmarks/{bookmark_uuid}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userBookmarksDelete(@Path("bookmark_uuid") String bookmarkUuid);

  /**
   * Sends since and till as Double query values, and camera_uids and labels as CSVParams. Any null
   * argument, including a paging or sort value, is dropped from the URL.
   */
  @GET("v1/user/cameras/bookmarks.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserBookmarksIndexResponse> userBookmarksIndex(@Query("since") Double since, @Query("till") Double till, @Query("camera_uids") CollectionFormats.CSVParams cameraUids, @Query("labels") CollectionFormats.CSVParams labels, @Query("page") Integer page, @Query("per_page") Integer perPage, @Query("sort_order") String sortOrder);

  /**
   * Unlike the other bookmark calls, this returns a Single that yields one ResponseOk or an error.
   */
  @PUT("v1/user/cameras/bookmarks/{bookmark_uuid}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Single<ResponseOk> userBookmarksUpdate(@Path("bookmark_uuid") String bookmarkUuid, @Body UserBookmarksUpdateParams body);

  /**
   * Posts the body to the attach path with no camera uid.
   */
  @POST("v1/user/cameras/attach.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasAttachResponse> userCamerasAttach(@Body UserCamerasAttachParams body);

  /**
   * Posts a baked-file request for one camera. UserApi.userBakedFilesIndex and
   * userBakedFilesDelete list and delete the baked files.
   */
  @POST("v1/user/cameras/{camera_uid}/baked_files.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasBakedFilesCreate(@Path("camera_uid") String cameraUid, @Body UserCamerasBakedFilesCreateParams body);

  /**
   * Reads a CDN token for the camera.
   */
  @GET("v1/user/cameras/{camera_uid}/cdn_token.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasCdnTokenGetResponse> userCamerasCdnTokenGet(@Path("camera_uid") String cameraUid);

  /**
   * A DELETE on the camera's own path, unlike userCamerasEstoreFragmentsDelete, which sends a
   * since and till range.
   */
  @DELETE("v1/user/cameras/{camera_uid}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasDelete(@Path("camera_uid") String cameraUid);

  /**
   * Sends since and till as query values. It returns the same response type as
   * userCamerasEstoreFragmentsGet.
   */
  @GET("v1/user/cameras/{camera_uid}/dvr_fragments.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseCamerasFragmentsGet> userCamerasDvrFragmentsGet(@Path("camera_uid") String cameraUid, @Query("since") Double since, @Query("till") Double till);

  /**
   * A POST with no body to the camera's emit_key_frame path.
   */
  @POST("v1/user/cameras/{camera_uid}/emit_key_frame.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasEmitKeyFramePost(@Path("camera_uid") String cameraUid);

  /**
   * Reads the camera's encoding schema preset.
   */
  @GET("v1/user/cameras/{camera_uid}/encoding_schema_preset.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasEncodingSchemaPresetGetResponse> userCamerasEncodingSchemaPresetGet(@Path("camera_uid") String cameraUid);

  /**
   * Writes the preset chosen in the body to the same path that the GET above reads.
   */
  @PUT("v1/user/cameras/{camera_uid}/encoding_schema_preset.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasEncodingSchemaPresetUpdate(@Path("camera_uid") String cameraUid, @Body UserCamerasEncodingSchemaPresetUpdateParams body);

  /**
   * Writes time settings. userCamerasTimeSettingsGet reads the same
   * UserCamerasEncodingTimeSettingsParams type back.
   */
  @PUT("v1/user/cameras/{camera_uid}/time_settings.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasEncodingTimeSettingsUpdate(@Path("camera_uid") String cameraUid, @Body UserCamerasEncodingTimeSettingsParams body);

  /**
   * A POST with no body to delete_all; userCamerasEstoreEventSoftDeletePost instead sends a body.
   */
  @POST("v1/user/cameras/{camera_uid}/estore_events/delete_all.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasEstoreEventDeleteAllPost(@Path("camera_uid") String cameraUid);

  /**
   * Event kinds are not per camera, so this call has no path or query values.
   */
  @GET("v1/user/cameras/estore_events/kinds.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasEstoreEventKindsIndexResponse> userCamerasEstoreEventKindsIndex();

  /**
   * The body, a UserCamerasAlarmEventSoftDeletePostParams, says which events to soft-delete.
   */
  @POST("v1/user/cameras/{camera_uid}/estore_events/soft_delete.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasEstoreEventSoftDeletePost(@Path("camera_uid") String cameraUid, @Body UserCamerasAlarmEventSoftDeletePostParams body);

  /**
   * Every filter is optional, and a null one is left out. The camera, group, kind and source
   * filters are CSVParams; since and till are Doubles.
   */
  @GET("v1/user/cameras/estore_events.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasEstoreEventsGetResponse> userCamerasEstoreEventsGet(@Query("since") Double since, @Query("till") Double till, @Query("camera_uids") CollectionFormats.CSVParams cameraUids, @Query("camera_groups") CollectionFormats.CSVParams cameraGroups, @Query("kinds") CollectionFormats.CSVParams kinds, @Query("sources") CollectionFormats.CSVParams sources, @Query("page") Integer page, @Query("per_page") Integer perPage, @Query("sort_order") String sortOrder);

  /**
   * since and till go as query values rather than in a body.
   */
  @DELETE("v1/user/cameras/{camera_uid}/estore_fragments.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasEstoreFragmentsDelete(@Path("camera_uid") String cameraUid, @Query("since") Double since, @Query("till") Double till);

  /**
   * Reads estore fragments between since and till, passed as query values.
   */
  @GET("v1/user/cameras/{camera_uid}/estore_fragments.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseCamerasFragmentsGet> userCamerasEstoreFragmentsGet(@Path("camera_uid") String cameraUid, @Query("since") Double since, @Query("till") Double till);

  /**
   * The Single yields one response with the camera's last estore fragment, or an error.
   */
  @GET("v1/user/cameras/{camera_uid}/estore_fragments/last.json")
  @Headers({
    "Content-Type:application/json"
  })
  Single<UserCamerasFragmentsLastGetResponse> userCamerasEstoreFragmentsLastGet(@Path("camera_uid") String cameraUid);

  /**
   * Lists cameras on the v2 path; any null filter is omitted. names is a plain String, while
   * camera_uids, tags and camera_groups are CSVParams.
   */
  @GET("v2/user/cameras.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasIndexResponse> userCamerasIndexV2(@Query("mode") String mode, @Query("camera_uids") CollectionFormats.CSVParams cameraUids, @Query("favorite") Boolean favorite, @Query("kind") String kind, @Query("tags") CollectionFormats.CSVParams tags, @Query("page") Integer page, @Query("per_page") Integer perPage, @Query("names") String names, @Query("camera_groups") CollectionFormats.CSVParams cameraGroups);

  /**
   * Creates an invite for the camera from the body.
   */
  @POST("v1/user/cameras/{camera_uid}/invites.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasInvitesCreateResponse> userCamerasInvitesCreate(@Path("camera_uid") String cameraUid, @Body UserCamerasInvitesCreateParams body);

  /**
   * An invite is addressed by an integer id nested under the camera's path.
   */
  @DELETE("v1/user/cameras/{camera_uid}/invites/{invite_id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasInvitesDelete(@Path("camera_uid") String cameraUid, @Path("invite_id") Integer inviteId);

  /**
   * Lists the camera's invites.
   */
  @GET("v1/user/cameras/{camera_uid}/invites.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasInvitesIndexResponse> userCamerasInvitesIndex(@Path("camera_uid") String cameraUid);

  /**
   * Shares the keep_low_traffic_live path with the POST below; this DELETE returns only a
   * ResponseOk.
   */
  @DELETE("v1/user/cameras/{camera_uid}/keep_low_traffic_live.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasKeepLowTrafficLiveDelete(@Path("camera_uid") String cameraUid);

  /**
   * A POST with no body that returns a UserCamerasKeepLowTrafficLivePostResponse.
   */
  @POST("v1/user/cameras/{camera_uid}/keep_low_traffic_live.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasKeepLowTrafficLivePostResponse> userCamerasKeepLowTrafficLivePost(@Path("camera_uid") String cameraUid);

  /**
   * Sends the low-traffic setting in the body.
   */
  @PUT("v1/user/cameras/{camera_uid}/low_traffic.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasLowTrafficPut(@Path("camera_uid") String cameraUid, @Body UserCamerasLowTrafficPutParams body);

  /**
   * The Completable reports only completion or an error for the memory card format request, and no
   * body is read.
   */
  @POST("v1/user/cameras/{camera_uid}/memory_card/format.json")
  @Headers({
    "Content-Type:application/json"
  })
  Completable userCamerasMemoryCardFormatPost(@Path("camera_uid") String cameraUid);

  /**
   * stream is optional. The returned type is the same one the PUT below sends, so a value read
   * here fits that body.
   */
  @GET("v1/user/cameras/{camera_uid}/microphone.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasMicrophoneModeParams> userCamerasMicrophoneModeGet(@Path("camera_uid") String cameraUid, @Query("stream") Integer stream);

  /**
   * Writes microphone settings as a UserCamerasMicrophoneModeParams.
   */
  @PUT("v1/user/cameras/{camera_uid}/microphone.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasMicrophoneModePut(@Path("camera_uid") String cameraUid, @Body UserCamerasMicrophoneModeParams body);

  /**
   * Shares its response type with userCamerasRecordingModeGet.
   */
  @GET("v1/user/cameras/{camera_uid}/mode.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasModeGetResponse> userCamerasModeGet(@Path("camera_uid") String cameraUid);

  /**
   * Shares its body type with userCamerasRecordingModePut.
   */
  @PUT("v1/user/cameras/{camera_uid}/mode.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasModePut(@Path("camera_uid") String cameraUid, @Body UserCamerasModePutParams body);

  /**
   * The GET and the PUT on motion_triggers use the same UserCamerasMotionTriggersParams type.
   */
  @GET("v1/user/cameras/{camera_uid}/motion_triggers.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasMotionTriggersParams> userCamerasMotionTriggersGet(@Path("camera_uid") String cameraUid);

  /**
   * Writes motion triggers with the same type that the GET returns.
   */
  @PUT("v1/user/cameras/{camera_uid}/motion_triggers.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasMotionTriggersPut(@Path("camera_uid") String cameraUid, @Body UserCamerasMotionTriggersParams body);

  /**
   * Reads the camera's ownership settings.
   */
  @GET("v1/user/cameras/{camera_uid}/ownership.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasOwnershipGetResponse> userCamerasOwnershipGet(@Path("camera_uid") String cameraUid);

  /**
   * The body is the model CameraOwnership, whose five fields CameraOwnershipType also copies.
   */
  @PUT("v1/user/cameras/{camera_uid}/ownership.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasOwnershipSet(@Path("camera_uid") String cameraUid, @Body CameraOwnership body);

  /**
   * Completable: only success or failure of the focus command is reported.
   */
  @PUT("v1/user/cameras/{camera_uid}/ptz/focus.json")
  @Headers({
    "Content-Type:application/json"
  })
  Completable userCamerasPtzFocusPut(@Path("camera_uid") String cameraUid, @Body UserCamerasPtzFocusPutParams body);

  /**
   * Completable: the lock is set from the body, and its state is read with
   * userCamerasPtzLockStatusGet.
   */
  @PUT("v1/user/cameras/{camera_uid}/ptz/lock.json")
  @Headers({
    "Content-Type:application/json"
  })
  Completable userCamerasPtzLockPut(@Path("camera_uid") String cameraUid, @Body UserCamerasPtzLockPutParams body);

  /**
   * Reads the lock status from the same path that the Completable PUT above writes.
   */
  @GET("v1/user/cameras/{camera_uid}/ptz/lock.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasPtzLockStatusGetResponse> userCamerasPtzLockStatusGet(@Path("camera_uid") String cameraUid);

  /**
   * Unlike the other PTZ writes, this returns an Observable of ResponseOk.
   */
  @PUT("v1/user/cameras/{camera_uid}/ptz/position.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasPtzPositionPut(@Path("camera_uid") String cameraUid, @Body UserCamerasPtzPositionPutParams body);

  /**
   * Completable: a new position is saved from the body, and nothing is read back.
   */
  @POST("v1/user/cameras/{camera_uid}/ptz/positions.json")
  @Headers({
    "Content-Type:application/json"
  })
  Completable userCamerasPtzPositionsCreate(@Path("camera_uid") String cameraUid, @Body UserCamerasPtzPositionsCreateParams body);

  /**
   * Positions are addressed by an integer id under the camera's path.
   */
  @DELETE("v1/user/cameras/{camera_uid}/ptz/positions/{position_id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasPtzPositionsDelete(@Path("camera_uid") String cameraUid, @Path("position_id") Integer positionId);

  /**
   * Lists the camera's saved PTZ positions.
   */
  @GET("v1/user/cameras/{camera_uid}/ptz/positions.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasPtzPositionsIndexResponse> userCamerasPtzPositionsIndex(@Path("camera_uid") String cameraUid);

  /**
   * Completable: sends a simple PTZ command and reports only success or failure.
   */
  @PUT("v1/user/cameras/{camera_uid}/ptz/simple.json")
  @Headers({
    "Content-Type:application/json"
  })
  Completable userCamerasPtzSimplePut(@Path("camera_uid") String cameraUid, @Body UserCamerasPtzSimplePutParams body);

  /**
   * Completable DELETE of the publication, while the GET and the POST return
   * UserCamerasPublicationGetResponse.
   */
  @DELETE("v1/user/cameras/{camera_uid}/publication.json")
  @Headers({
    "Content-Type:application/json"
  })
  Completable userCamerasPublicationDelete(@Path("camera_uid") String cameraUid);

  /**
   * Reads the camera's publication.
   */
  @GET("v1/user/cameras/{camera_uid}/publication.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasPublicationGetResponse> userCamerasPublicationGet(@Path("camera_uid") String cameraUid);

  /**
   * Posts publication settings and returns the same type that the GET reads.
   */
  @POST("v1/user/cameras/{camera_uid}/publication.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasPublicationGetResponse> userCamerasPublicationPost(@Path("camera_uid") String cameraUid, @Body UserCamerasPublicationPostParams body);

  /**
   * The response to the push-to-talk request is a UserCamerasPushToTalkPostResponse.
   */
  @POST("v1/user/cameras/{camera_uid}/push_to_talk.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasPushToTalkPostResponse> userCamerasPushToTalkPost(@Path("camera_uid") String cameraUid, @Body UserCamerasPushToTalkPostParams body);

  /**
   * Has an optional stream query, unlike userCamerasModeGet, but returns the same response type.
   */
  @GET("v1/user/cameras/{camera_uid}/recording_mode.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasModeGetResponse> userCamerasRecordingModeGet(@Path("camera_uid") String cameraUid, @Query("stream") Integer stream);

  /**
   * Sends the same UserCamerasModePutParams body type as userCamerasModePut.
   */
  @PUT("v1/user/cameras/{camera_uid}/recording_mode.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasRecordingModePut(@Path("camera_uid") String cameraUid, @Body UserCamerasModePutParams body);

  /**
   * Reads a streamer token for the camera.
   */
  @GET("v1/user/cameras/{camera_uid}/streamer_token.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasStreamerTokenGetResponse> userCamerasStreamerTokenGet(@Path("camera_uid") String cameraUid);

  /**
   * Returns the params type that userCamerasEncodingTimeSettingsUpdate sends.
   */
  @GET("v1/user/cameras/{camera_uid}/time_settings.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasEncodingTimeSettingsParams> userCamerasTimeSettingsGet(@Path("camera_uid") String cameraUid);

  /**
   * A PUT of a UserCamerasUpdateBody to the camera's own path.
   */
  @PUT("v1/user/cameras/{camera_uid}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasUpdate(@Path("camera_uid") String cameraUid, @Body UserCamerasUpdateBody body);

  /**
   * A share is addressed by an integer id under the camera's path.
   */
  @DELETE("v1/user/cameras/{camera_uid}/user_shares/{user_share_id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasUserSharesDelete(@Path("camera_uid") String cameraUid, @Path("user_share_id") Integer userShareId);

  /**
   * Lists the camera's user shares.
   */
  @GET("v1/user/cameras/{camera_uid}/user_shares.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasUserSharesGetResponse> userCamerasUserSharesGet(@Path("camera_uid") String cameraUid);

  /**
   * Reads the camera's watermark preset.
   */
  @GET("v1/user/cameras/{camera_uid}/watermark_schema_preset.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasWatermarkSchemaPresetGetResponse> userCamerasWatermarkSchemaPresetGet(@Path("camera_uid") String cameraUid);

  /**
   * Writes the watermark preset chosen in the body to the same path.
   */
  @PUT("v1/user/cameras/{camera_uid}/watermark_schema_preset.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasWatermarkSchemaPresetUpdate(@Path("camera_uid") String cameraUid, @Body UserCamerasWatermarkSchemaPresetUpdateParams body);

  /**
   * Sends a ZoneRule, which has no id field. The response type is shared with the PATCH below.
   */
  @POST("v1/user/cameras/{camera_uid}/zone_rules.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasZoneRulesCreateResponse> userCamerasZoneRulesCreate(@Path("camera_uid") String cameraUid, @Body ZoneRule body);

  /**
   * Here the zone rule id is a String path value.
   */
  @DELETE("v1/user/cameras/{camera_uid}/zone_rules/{id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasZoneRulesDestroy(@Path("camera_uid") String cameraUid, @Path("id") String id);

  /**
   * Lists the camera's zone rules.
   */
  @GET("v1/user/cameras/{camera_uid}/zone_rules.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasZoneRulesIndexResponse> userCamerasZoneRulesIndex(@Path("camera_uid") String cameraUid);

  /**
   * The id goes in the path, and the changed fields go in a ZoneRule body.
   */
  @PATCH("v1/user/cameras/{camera_uid}/zone_rules/{id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasZoneRulesCreateResponse> userCamerasZoneRulesPatch(@Path("camera_uid") String cameraUid, @Path("id") String id, @Body ZoneRule body);

  /**
   * Posts the body to the trigger path of one zone rule, addressed by String id; success returns a
   * ResponseOk.
   */
  @POST("v1/user/cameras/{camera_uid}/zone_rules/{id}/trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasZoneRulesTriggerPost(@Path("camera_uid") String cameraUid, @Path("id") String id, @Body UserCamerasZoneRulesTriggerPostParams body);
}
