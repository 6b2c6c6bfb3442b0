/*
 * Declares a Retrofit interface whose single GET call to v1/user/user_group.json yields a
 * UserUserGroupGetResponse once the returned Call runs.
 */
package io.swagger.server.api;

import io.swagger.server.model.UserUserGroupGetResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Retrofit creates the implementation at runtime and sends the JSON Content-Type header even
 * though this GET has no body.
 */
public interface UseruserGroupApi {
  /**
   * Retrieve information about current user
   * 
   * @return Call&lt;UserUserGroupGetResponse&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @GET("v1/user/user_group.json")
  Call<UserUserGroupGetResponse> userUserGroupGet();
  
}
