/*
 * Retrofit interface for the signed-in user's own endpoints and the server-wide lists of presets,
 * settings and time offsets. Each method returns an RxJava type, and no request is sent until that
 * type is subscribed. An Observable or Single delivers the one parsed response or an error. The
 * Completable reports only success or failure. Every method sets a Content-Type: application/json
 * header, even those that send no body.
 */
package io.swagger.server.rxapi;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.swagger.server.CollectionFormats;
import io.swagger.server.model.CurrentTimeGetResponse;
import io.swagger.server.model.EncodingSchemaPresetsIndexResponse;
import io.swagger.server.model.MotionTriggerSettingsPresetsIndexResponse;
import io.swagger.server.model.PushTokenRegistrationParams;
import io.swagger.server.model.PushTokenRegistrationResponse;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.SettingsIndexResponse;
import io.swagger.server.model.TimeOffsetIndexResponse;
import io.swagger.server.model.UserBakedFilesIndexResponse;
import io.swagger.server.model.UserChecksIndexResponse;
import io.swagger.server.model.UserEstoreCalendarGetResponse;
import io.swagger.server.model.UserFeedbacksPostParams;
import io.swagger.server.model.UserFeedbacksPostV2Params;
import io.swagger.server.model.UserProfileGetResponse;
import io.swagger.server.model.UserProfileUpdateParams;
import io.swagger.server.model.UserProfileUpdateResponse;
import io.swagger.server.model.UserRegHashGetResponse;
import io.swagger.server.model.UserRolesPermissionsGetResponse;
import io.swagger.server.model.UserRoseCamerasPostParams;
import io.swagger.server.model.UserRoseCamerasPostResponse;
import io.swagger.server.model.UserRtspChecksLastGetResponse;
import io.swagger.server.model.UserRtspChecksPostParams;
import io.swagger.server.model.WatermarkSchemaPresetsIndexResponse;
import io.swagger.server.model.WebsockeTokensCreateResponse;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The signed-in user's profile, settings, calendars, feedback and server reference data.
 */
public interface UserApi {

  /**
   * Reads the server's current time; it takes no arguments.
   */
  @GET("v1/current_time.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<CurrentTimeGetResponse> currentTimeGet();

  /**
   * Lists the encoding schema presets.
   */
  @GET("v1/encoding_schema_presets.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<EncodingSchemaPresetsIndexResponse> encodingSchemaPresetsIndex();

  /**
   * Lists the motion trigger settings presets.
   */
  @GET("v1/motion_trigger_settings_presets.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<MotionTriggerSettingsPresetsIndexResponse> motionTriggerSettingsPresetsIndex();

  /**
   * Registers a push token described by the body; the response is a PushTokenRegistrationResponse.
   */
  @POST("v1/user/push_tokens.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<PushTokenRegistrationResponse> postUserPushRegisterToken(@Body PushTokenRegistrationParams body);

  /**
   * Reads the settings list.
   */
  @GET("v1/settings.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<SettingsIndexResponse> settingsIndex();

  /**
   * Reads the list of time offsets.
   */
  @GET("v1/time_offsets.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<TimeOffsetIndexResponse> timeOffsetIndex();

  /**
   * The id fills {baked_file_id} in the path. The Single emits one ResponseOk or an error.
   */
  @DELETE("v1/user/baked_files/{baked_file_id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Single<ResponseOk> userBakedFilesDelete(@Path("baked_file_id") Integer bakedFileId);

  /**
   * camera_uids is sent as the string form of its CSVParams. Retrofit leaves a null query argument
   * out of the URL, so a null limit or offset is simply not sent.
   */
  @GET("v1/user/baked_files.json")
  @Headers({
    "Content-Type:application/json"
  })
  Single<UserBakedFilesIndexResponse> userBakedFilesIndex(@Query("camera_uids") CollectionFormats.CSVParams cameraUids, @Query("limit") Integer limit, @Query("offset") Integer offset);

  /**
   * Reads the user's checks.
   */
  @GET("v1/user/checks.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserChecksIndexResponse> userChecksIndex();

  /**
   * Has the same query shape and response type as userEstoreCalendarGet, but uses the dvr_calendar
   * path. Any null argument is omitted.
   */
  @GET("v1/user/dvr_calendar.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserEstoreCalendarGetResponse> userDvrCalendarGet(@Query("utc_offset") Integer utcOffset, @Query("camera_uids") CollectionFormats.CSVParams cameraUids, @Query("camera_groups") CollectionFormats.CSVParams cameraGroups);

  /**
   * Sends utc_offset, camera_uids and camera_groups as query values. The two lists are CSVParams,
   * and any null argument is omitted.
   */
  @GET("v1/user/estore_calendar.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserEstoreCalendarGetResponse> userEstoreCalendarGet(@Query("utc_offset") Integer utcOffset, @Query("camera_uids") CollectionFormats.CSVParams cameraUids, @Query("camera_groups") CollectionFormats.CSVParams cameraGroups);

  /**
   * Posts v1 feedback with the UserFeedbacksPostParams body.
   */
  @POST("v1/user/feedbacks.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userFeedbacksPost(@Body UserFeedbacksPostParams body);

  /**
   * Posts v2 feedback. UserFeedbacksPostV2ParamsType.toUserFeedbacksPostV2Params can build this
   * body.
   */
  @POST("v2/user/feedbacks.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userFeedbacksPostV2(@Body UserFeedbacksPostV2Params body);

  /**
   * A POST with no body parameter; the reply is a ResponseOk.
   */
  @POST("v1/user/profile/confirm_email.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userProfileConfirmEmail();

  /**
   * Reads the user's profile.
   */
  @GET("v1/user/profile.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserProfileGetResponse> userProfileGet();

  /**
   * UserProfileUpdateParamsType.toUserProfileUpdateParams builds this body from firstName,
   * lastName and utcOffset.
   */
  @PUT("v1/user/profile.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserProfileUpdateResponse> userProfileUpdate(@Body UserProfileUpdateParams body);

  /**
   * Reads the user's reg hash.
   */
  @GET("v1/user/reg_hash.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserRegHashGetResponse> userRegHashGet();

  /**
   * Reads the permissions of the user's roles.
   */
  @GET("v1/user/roles/permissions.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserRolesPermissionsGetResponse> userRolesPermissionsGet();

  /**
   * Posts the body and returns a UserRoseCamerasPostResponse.
   */
  @POST("v1/user/rose_cameras.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserRoseCamerasPostResponse> userRoseCamerasPost(@Body UserRoseCamerasPostParams body);

  /**
   * url is a query value, so Retrofit URL-encodes it before sending.
   */
  @GET("v1/user/rtsp_checks/last.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserRtspChecksLastGetResponse> userRtspChecksLastGet(@Query("url") String url);

  /**
   * Posts the RTSP check described by the body and gets a ResponseOk back.
   */
  @POST("v1/user/rtsp_checks.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userRtspChecksPost(@Body UserRtspChecksPostParams body);

  /**
   * The Completable reports only success or failure, and any response body is ignored. The session
   * id fills {session_id}.
   */
  @DELETE("v1/user/sessions/{session_id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Completable userSessionsDelete(@Path("session_id") Integer sessionId);

  /**
   * The list returned here is the WatermarkSchemaPresetsIndexResponse that holds
   * WatermarkSchemaPreset items.
   */
  @GET("v1/watermark_schema_presets.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<WatermarkSchemaPresetsIndexResponse> watermarkSchemaPresetsIndex();

  /**
   * A POST with no body that returns a WebsockeTokensCreateResponse.
   */
  @POST("v1/websocket_tokens.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<WebsockeTokensCreateResponse> websockeTokensCreate();
}
