package io.swagger.server.api;

import io.swagger.server.CollectionFormats;
import io.swagger.server.model.CameraOwnership;
import io.swagger.server.model.GetCameraRegistrationStatusResponse;
import io.swagger.server.model.GetUserCamerasImageSettingsResponse;
import io.swagger.server.model.PutUserCamerasImageSettingsBody;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserCamerasCdnTokenGetResponse;
import io.swagger.server.model.UserCamerasEstoreEventsGetResponse;
import io.swagger.server.model.UserCamerasIndexResponse;
import io.swagger.server.model.UserCamerasInvitesCreateParams;
import io.swagger.server.model.UserCamerasInvitesCreateResponse;
import io.swagger.server.model.UserCamerasInvitesIndexResponse;
import io.swagger.server.model.UserCamerasMicrophoneModeParams;
import io.swagger.server.model.UserCamerasModeGetResponse;
import io.swagger.server.model.UserCamerasModePutParams;
import io.swagger.server.model.UserCamerasRegistrationBySerialParams;
import io.swagger.server.model.UserCamerasUserSharesGetResponse;
import io.swagger.server.model.UserCamerasZoneRulesCreateResponse;
import io.swagger.server.model.UserCamerasZoneRulesIndexResponse;
import io.swagger.server.model.UserCamerasZoneRulesTriggerPostParams;
import io.swagger.server.model.UserEstoreEventsCountsResponse;
import io.swagger.server.model.ZoneRule;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UsercamerasApi {
  /**
   * Get image settings
   * 
   * @param cameraUid Camera uid.
   * @return Call&lt;GetUserCamerasImageSettingsResponse&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @GET("v1/user/cameras/{camera_uid}/image_settings.json")
  Call<GetUserCamerasImageSettingsResponse> getUserCamerasImageSettings(
    @Path("camera_uid") String cameraUid     
  );
  
  /**
   * Set image settings
   * 
   * @param cameraUid Camera uid.
   * @param body Request body.
   * @return Call&lt;ResponseOk&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("v1/user/cameras/{camera_uid}/image_settings.json")
  Call<ResponseOk> putUserCamerasImageSettings(
    @Path("camera_uid") String cameraUid, @Body PutUserCamerasImageSettingsBody body
  );
  
  /**
   * Delete a bookmark
   * 
   * @param bookmarkUuid Bookmark uuid
   * @return Call&lt;ResponseOk&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @DELETE("v1/user/cameras/bookmarks/{bookmark_uuid}.json")
  Call<ResponseOk> userBookmarksDelete(
    @Path("bookmark_uuid") String bookmarkUuid     
  );
  
  /**
   * Get camera cdn_token
   * 
   * @param cameraUid Unique key to access the camera.
   * @return Call&lt;UserCamerasCdnTokenGetResponse&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @GET("v1/user/cameras/{camera_uid}/cdn_token.json")
  Call<UserCamerasCdnTokenGetResponse> userCamerasCdnTokenGet(
    @Path("camera_uid") String cameraUid     
  );
  
  /**
   * Get key frame
   * 
   * @param cameraUid Unique key to access the camera.
   * @return Call&lt;ResponseOk&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/user/cameras/{camera_uid}/emit_key_frame.json")
  Call<ResponseOk> userCamerasEmitKeyFramePost(
    @Path("camera_uid") String cameraUid     
  );
  
  /**
   * Get camera estore events
   * 
   * @param since Start of the time interval.
   * @param till End of the time interval.
   * @param cameraUids Array of UIDs you want estore events to be filtered by.
   * @param cameraGroups Array of camera group IDs to filter by.
   * @param kinds Estore event kinds to filter by.
   * @param sources Estore event sources to filter by.
   * @param page Number of the requested page.
   * @param perPage Number of events per page.
   * @param sortOrder Sort order of the estore events.
   * @return Call&lt;UserCamerasEstoreEventsGetResponse&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @GET("v1/user/cameras/estore_events.json")
  Call<UserCamerasEstoreEventsGetResponse> userCamerasEstoreEventsGet(
    @Query("since") Double since, @Query("till") Double till, @Query("camera_uids") CollectionFormats.CSVParams cameraUids, @Query("camera_groups") CollectionFormats.CSVParams cameraGroups, @Query("kinds") CollectionFormats.CSVParams kinds, @Query("sources") CollectionFormats.CSVParams sources, @Query("page") Integer page, @Query("per_page") Integer perPage, @Query("sort_order") String sortOrder     
  );
  
  /**
   * Returns the list of user&#39;s cameras
   * 
   * @param mode Camera relation mode to user.
   * @param cameraUids Array of UIDs you want cameras to be filtered by.
   * @param favorite Only favorite cameras if set to true
   * @param kind camera kind.
   * @param tags Array of tag IDs.
   * @param page Number of the requested page.
   * @param perPage Number of cameras per page.
   * @param names Substrings to filter camera names by.
   * @param cameraGroups Array of camera group IDs to filter by.
   * @return Call&lt;UserCamerasIndexResponse&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @GET("v2/user/cameras.json")
  Call<UserCamerasIndexResponse> userCamerasIndexV2(
    @Query("mode") String mode, @Query("camera_uids") CollectionFormats.CSVParams cameraUids, @Query("favorite") Boolean favorite, @Query("kind") String kind, @Query("tags") CollectionFormats.CSVParams tags, @Query("page") Integer page, @Query("per_page") Integer perPage, @Query("names") String names, @Query("camera_groups") CollectionFormats.CSVParams cameraGroups     
  );
  
  /**
   * Create invite
   * 
   * @param cameraUid Camera uid.
   * @param body Request body.
   * @return Call&lt;UserCamerasInvitesCreateResponse&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/user/cameras/{camera_uid}/invites.json")
  Call<UserCamerasInvitesCreateResponse> userCamerasInvitesCreate(
    @Path("camera_uid") String cameraUid, @Body UserCamerasInvitesCreateParams body
  );
  
  /**
   * Delete invite
   * 
   * @param cameraUid Camera uid.
   * @param inviteId Invite id.
   * @return Call&lt;ResponseOk&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @DELETE("v1/user/cameras/{camera_uid}/invites/{invite_id}.json")
  Call<ResponseOk> userCamerasInvitesDelete(
    @Path("camera_uid") String cameraUid, @Path("invite_id") Integer inviteId     
  );
  
  /**
   * Get list of invites for the camera
   * 
   * @param cameraUid Camera uid.
   * @return Call&lt;UserCamerasInvitesIndexResponse&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @GET("v1/user/cameras/{camera_uid}/invites.json")
  Call<UserCamerasInvitesIndexResponse> userCamerasInvitesIndex(
    @Path("camera_uid") String cameraUid     
  );
  
  /**
   * Format memory card
   * 
   * @param cameraUid Unique key to access the camera.
   * @return Call&lt;Void&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/user/cameras/{camera_uid}/memory_card/format.json")
  Call<Void> userCamerasMemoryCardFormatPost(
    @Path("camera_uid") String cameraUid     
  );
  
  /**
   * Get microphone mode
   * 
   * @param cameraUid Unique key to access the camera.
   * @param stream Camera manufacturer specific stream.
   * @return Call&lt;UserCamerasMicrophoneModeParams&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @GET("v1/user/cameras/{camera_uid}/microphone.json")
  Call<UserCamerasMicrophoneModeParams> userCamerasMicrophoneModeGet(
    @Path("camera_uid") String cameraUid, @Query("stream") Integer stream     
  );
  
  /**
   * Set microphone mode
   * 
   * @param cameraUid Unique key to access the camera.
   * @param body Request body.
   * @return Call&lt;ResponseOk&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("v1/user/cameras/{camera_uid}/microphone.json")
  Call<ResponseOk> userCamerasMicrophoneModePut(
    @Path("camera_uid") String cameraUid, @Body UserCamerasMicrophoneModeParams body
  );
  
  /**
   * Set camera ownership
   * 
   * @param cameraUid Unique key to access the camera.
   * @param body Request body.
   * @return Call&lt;ResponseOk&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("v1/user/cameras/{camera_uid}/ownership.json")
  Call<ResponseOk> userCamerasOwnershipSet(
    @Path("camera_uid") String cameraUid, @Body CameraOwnership body
  );
  
  /**
   * Get recording mode
   * 
   * @param cameraUid Unique key to access the camera.
   * @param stream Camera manufacturer specific stream.
   * @return Call&lt;UserCamerasModeGetResponse&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @GET("v1/user/cameras/{camera_uid}/recording_mode.json")
  Call<UserCamerasModeGetResponse> userCamerasRecordingModeGet(
    @Path("camera_uid") String cameraUid, @Query("stream") Integer stream     
  );
  
  /**
   * Set recording mode
   * 
   * @param cameraUid Unique key to access the camera.
   * @param body Request body.
   * @return Call&lt;ResponseOk&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("v1/user/cameras/{camera_uid}/recording_mode.json")
  Call<ResponseOk> userCamerasRecordingModePut(
    @Path("camera_uid") String cameraUid, @Body UserCamerasModePutParams body
  );
  
  /**
   * Delete user access.
   * 
   * @param cameraUid Camera uid.
   * @param userShareId User share id.
   * @return Call&lt;ResponseOk&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @DELETE("v1/user/cameras/{camera_uid}/user_shares/{user_share_id}.json")
  Call<ResponseOk> userCamerasUserSharesDelete(
    @Path("camera_uid") String cameraUid, @Path("user_share_id") Integer userShareId     
  );
  
  /**
   * Get array of current users with access to this camera
   * 
   * @param cameraUid Camera uid.
   * @return Call&lt;UserCamerasUserSharesGetResponse&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @GET("v1/user/cameras/{camera_uid}/user_shares.json")
  Call<UserCamerasUserSharesGetResponse> userCamerasUserSharesGet(
    @Path("camera_uid") String cameraUid     
  );
  
  /**
   * Create zone-rule
   * 
   * @param cameraUid Unique key to access the camera.
   * @param body Request body.
   * @return Call&lt;UserCamerasZoneRulesCreateResponse&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/user/cameras/{camera_uid}/zone_rules.json")
  Call<UserCamerasZoneRulesCreateResponse> userCamerasZoneRulesCreate(
    @Path("camera_uid") String cameraUid, @Body ZoneRule body
  );
  
  /**
   * Delete one of the zone rules
   * 
   * @param id The ID of the zone rule for the selected camera
   * @param cameraUid Unique key to access the camera.
   * @return Call&lt;ResponseOk&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @DELETE("v1/user/cameras/{camera_uid}/zone_rules/{id}.json")
  Call<ResponseOk> userCamerasZoneRulesDestroy(
    @Path("id") String id, @Path("camera_uid") String cameraUid     
  );
  
  /**
   * Get a list of zone-rules
   * 
   * @param cameraUid Unique key to access the camera.
   * @return Call&lt;UserCamerasZoneRulesIndexResponse&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @GET("v1/user/cameras/{camera_uid}/zone_rules.json")
  Call<UserCamerasZoneRulesIndexResponse> userCamerasZoneRulesIndex(
    @Path("camera_uid") String cameraUid     
  );
  
  /**
   * Trigger actions for specified zone-rule
   * 
   * @param id The ID of the zone rule for the selected camera
   * @param cameraUid Unique key to access the camera.
   * @param body Request body.
   * @return Call&lt;ResponseOk&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/user/cameras/{camera_uid}/zone_rules/{id}/trigger.json")
  Call<ResponseOk> userCamerasZoneRulesTriggerPost(
    @Path("id") String id, @Path("camera_uid") String cameraUid, @Body UserCamerasZoneRulesTriggerPostParams body
  );
  
  /**
   * Get estore events total count grouped by kinds
   * 
   * @param cameraUids Array of UIDs you want estore events counts to be filtered by
   * @param cameraGroups Array of camera group IDs to filter by.
   * @return Call&lt;UserEstoreEventsCountsResponse&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @GET("v1/user/cameras/estore_events/counts.json")
  Call<UserEstoreEventsCountsResponse> userEstoreEventsCounts(
    @Query("camera_uids") CollectionFormats.CSVParams cameraUids, @Query("camera_groups") CollectionFormats.CSVParams cameraGroups     
  );
  
  /**
   * Register a camera by its serial number
   * 
   * @param body Serial number, UTC offset and camera group.
   * @return Call&lt;GetCameraRegistrationStatusResponse&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/user/cameras/registrations.json")
  Call<GetCameraRegistrationStatusResponse> userCamerasRegistrationsCreate(
    @Body UserCamerasRegistrationBySerialParams body    
  );

  /**
   * Status of a camera registration
   * 
   * @param id Registration id.
   * @return Call&lt;GetCameraRegistrationStatusResponse&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @GET("v1/user/cameras/registrations/{id}.json")
  Call<GetCameraRegistrationStatusResponse> userCamerasRegistrationsGet(
    @Path("id") String id     
  );

}
