/*
 * Declares the user-group HTTP calls for Retrofit. Each method becomes one request on a path
 * relative to the Retrofit base URL, sends a Content-Type application/json header, and returns an
 * RxJava Observable that emits the converted response body.
 */
package io.swagger.server.rxapi;

import io.reactivex.Observable;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserUserGroupGetResponse;
import io.swagger.server.model.UserUserGroupUserGroupIpsPutParams;
import io.swagger.server.model.UserUserGroupUsersCreateParams;
import io.swagger.server.model.UserUserGroupUsersCreateResponse;
import io.swagger.server.model.UserUserGroupUsersPatchParams;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The user's group: its users and allowed IP addresses.
 */
public interface UseruserGroupApi {

  @GET("v1/user/user_group.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserUserGroupGetResponse> userUserGroupGet();

  @PUT("v1/user/user_group/user_group_ips.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userUserGroupUserGroupIpsPut(@Body UserUserGroupUserGroupIpsPutParams body);

  @POST("v1/user/user_group/users.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserUserGroupUsersCreateResponse> userUserGroupUsersCreate(@Body UserUserGroupUsersCreateParams body);

  /**
   * userId fills the {user_id} path segment, so userId 7 requests v1/user/user_group/users/7.json.
   */
  @DELETE("v1/user/user_group/users/{user_id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userUserGroupUsersDelete(@Path("user_id") Integer userId);

  /**
   * The path id picks the user, and the params object is serialized by the configured converter
   * into the request body.
   */
  @PATCH("v1/user/user_group/users/{user_id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userUserGroupUsersPatch(@Path("user_id") Integer userId, @Body UserUserGroupUsersPatchParams body);
}
