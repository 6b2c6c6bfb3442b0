/*
 * Retrofit interface for listing, creating, updating and deleting the user's camera groups, and
 * for adding or removing cameras in a group. Every method returns a Single, so each call yields
 * one parsed response or one error once it is subscribed.
 */
package io.swagger.server.rxapi;

import io.reactivex.Single;
import io.swagger.server.CollectionFormats;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserCameraGroupsCamerasPostParams;
import io.swagger.server.model.UserCameraGroupsIndexResponse;
import io.swagger.server.model.UserCameraGroupsPostParams;
import io.swagger.server.model.UserCameraGroupsPostResponse;
import io.swagger.server.model.UserCameraGroupsPutParams;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The user's camera groups.
 */
public interface UsercameraGroupsApi {

  /**
   * Both path values are required: the group id fills {camera_group_id} and the camera uid fills
   * {uid}.
   */
  @DELETE("v1/user/camera_groups/{camera_group_id}/cameras/{uid}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Single<ResponseOk> userCameraGroupsCamerasDelete(@Path("camera_group_id") Integer cameraGroupId, @Path("uid") String uid);

  /**
   * The cameras to add come in the body, and the group comes from the path.
   */
  @POST("v1/user/camera_groups/{camera_group_id}/cameras.json")
  @Headers({
    "Content-Type:application/json"
  })
  Single<ResponseOk> userCameraGroupsCamerasPost(@Path("camera_group_id") Integer cameraGroupId, @Body UserCameraGroupsCamerasPostParams body);

  @DELETE("v1/user/camera_groups/{camera_group_id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Single<ResponseOk> userCameraGroupsDelete(@Path("camera_group_id") Integer cameraGroupId);

  /**
   * A null camera_groups is left out of the query.
   */
  @GET("v1/user/camera_groups.json")
  @Headers({
    "Content-Type:application/json"
  })
  Single<UserCameraGroupsIndexResponse> userCameraGroupsIndex(@Query("camera_groups") CollectionFormats.CSVParams cameraGroups);

  /**
   * Creates a group from the body.
   */
  @POST("v1/user/camera_groups.json")
  @Headers({
    "Content-Type:application/json"
  })
  Single<UserCameraGroupsPostResponse> userCameraGroupsPost(@Body UserCameraGroupsPostParams body);

  /**
   * The update replies with the same response type as the create call.
   */
  @PUT("v1/user/camera_groups/{camera_group_id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Single<UserCameraGroupsPostResponse> userCameraGroupsPut(@Path("camera_group_id") Integer cameraGroupId, @Body UserCameraGroupsPutParams body);
}
