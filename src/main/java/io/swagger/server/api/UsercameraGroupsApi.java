package io.swagger.server.api;

import io.swagger.server.CollectionFormats;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserCameraGroupsCamerasPostParams;
import io.swagger.server.model.UserCameraGroupsIndexResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * In userCameraGroupsCamerasDelete the argument order follows the path: group id first, then
 * camera UID. The UID is URL-encoded into one segment, so a '/' in it becomes %2F. A null
 * cameraGroups filter is dropped from the query, while a null path argument throws before sending.
 */
public interface UsercameraGroupsApi {
  /**
   * Delete camera from camera group
   * 
   * @param cameraGroupId Camera group ID.
   * @param uid Camera UID.
   * @return Call&lt;ResponseOk&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @DELETE("v1/user/camera_groups/{camera_group_id}/cameras/{uid}.json")
  Call<ResponseOk> userCameraGroupsCamerasDelete(
    @Path("camera_group_id") Integer cameraGroupId, @Path("uid") String uid     
  );
  
  /**
   * Add camera to camera group
   * 
   * @param cameraGroupId Camera group ID.
   * @param body Request body.
   * @return Call&lt;ResponseOk&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/user/camera_groups/{camera_group_id}/cameras.json")
  Call<ResponseOk> userCameraGroupsCamerasPost(
    @Path("camera_group_id") Integer cameraGroupId, @Body UserCameraGroupsCamerasPostParams body
  );
  
  /**
   * Get the list of camera groups
   * 
   * @param cameraGroups Array of camera group IDs to filter by.
   * @return Call&lt;UserCameraGroupsIndexResponse&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @GET("v1/user/camera_groups.json")
  Call<UserCameraGroupsIndexResponse> userCameraGroupsIndex(
    @Query("camera_groups") CollectionFormats.CSVParams cameraGroups     
  );
  
}
