/*
 * Single Retrofit endpoint that posts a MudUsersCreateParams body as JSON to create users and
 * emits ResponseOk.
 */
package io.swagger.server.rxapi;

import io.reactivex.Observable;
import io.swagger.server.model.MudUsersCreateParams;
import io.swagger.server.model.ResponseOk;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * A non-2xx reply arrives as an error in the returned Observable, not as a ResponseOk.
 */
public interface MudApi {
  /**
   * POST /mud/users.json
   * Create mud users
   */
  
  @POST(value = "v1/mud/users.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseOk> mudUsersCreate(@Body MudUsersCreateParams body);

}
