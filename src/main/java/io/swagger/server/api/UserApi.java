package io.swagger.server.api;

import io.swagger.server.CollectionFormats;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserBakedFilesIndexResponse;
import io.swagger.server.model.UserChecksIndexResponse;
import io.swagger.server.model.UserFeedbacksPostParams;
import io.swagger.server.model.UserFeedbacksPostV2Params;
import io.swagger.server.model.UserInvitesAcceptParams;
import io.swagger.server.model.UserInvitesAcceptResponse;
import io.swagger.server.model.UserPasswordPutParams;
import io.swagger.server.model.UserProfileChangeEmailParams;
import io.swagger.server.model.UserRegHashGetResponse;
import io.swagger.server.model.UserSessionsUpdateParams;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApi {
  /**
   * Delete baked file
   * 
   * @param bakedFileId Baked file Id.
   * @return Call&lt;ResponseOk&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @DELETE("v1/user/baked_files/{baked_file_id}.json")
  Call<ResponseOk> userBakedFilesDelete(
    @Path("baked_file_id") Integer bakedFileId     
  );
  
  /**
   * Get list of baked files
   * 
   * @param cameraUids Array of UIDs you want baked files to be filtered by
   * @return Call&lt;UserBakedFilesIndexResponse&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @GET("v1/user/baked_files.json")
  Call<UserBakedFilesIndexResponse> userBakedFilesIndex(
    @Query("camera_uids") CollectionFormats.CSVParams cameraUids     
  );
  
  /**
   * Retrieve app checks
   * 
   * @return Call&lt;UserChecksIndexResponse&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @GET("v1/user/checks.json")
  Call<UserChecksIndexResponse> userChecksIndex();
  
  /**
   * Send feedback
   * 
   * @param body Request body.
   * @return Call&lt;ResponseOk&gt;
   */
  @Deprecated
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/user/feedbacks.json")
  Call<ResponseOk> userFeedbacksPost(
    @Body UserFeedbacksPostParams body
  );
  
  /**
   * Send feedback
   * 
   * @param body Request body.
   * @return Call&lt;ResponseOk&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v2/user/feedbacks.json")
  Call<ResponseOk> userFeedbacksPostV2(
    @Body UserFeedbacksPostV2Params body
  );
  
  /**
   * Accept invite
   * 
   * @param body Request body.
   * @return Call&lt;UserInvitesAcceptResponse&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/user/invites/accept.json")
  Call<UserInvitesAcceptResponse> userInvitesAccept(
    @Body UserInvitesAcceptParams body
  );
  
  /**
   * Change password for current user
   * 
   * @param body Request body.
   * @return Call&lt;ResponseOk&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("v1/user/password.json")
  Call<ResponseOk> userPasswordPut(
    @Body UserPasswordPutParams body
  );
  
  /**
   * Change profile email.
   * 
   * @param body Request body.
   * @return Call&lt;ResponseOk&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/user/profile/change_email.json")
  Call<ResponseOk> userProfileChangeEmail(
    @Body UserProfileChangeEmailParams body
  );
  
  /**
   * Confirm profile email changing
   * 
   * @return Call&lt;ResponseOk&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/user/profile/confirm_email.json")
  Call<ResponseOk> userProfileConfirmEmail();
  
  /**
   * Get registration hash
   * 
   * @return Call&lt;UserRegHashGetResponse&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @GET("v1/user/reg_hash.json")
  Call<UserRegHashGetResponse> userRegHashGet();
  
  /**
   * Delete session
   * 
   * @param sessionId Session ID.
   * @return Call&lt;ResponseOk&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @DELETE("v1/user/sessions/{session_id}.json")
  Call<ResponseOk> userSessionsDelete(
    @Path("session_id") Integer sessionId     
  );
  
  /**
   * Update session
   * 
   * @param body Request body.
   * @param sessionId Session ID.
   * @return Call&lt;ResponseOk&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("v1/user/sessions/{session_id}.json")
  Call<ResponseOk> userSessionsUpdate(
    @Body UserSessionsUpdateParams body, @Path("session_id") Integer sessionId
  );
  
}
