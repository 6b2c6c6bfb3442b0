/*
 * Single Retrofit POST that records a playback hit, passing token and offset as query parameters
 * with no request body.
 */
package io.swagger.server.rxapi;

import io.reactivex.Observable;
import io.swagger.server.model.ResponseOk;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The path starts with mstore rather than a version segment, so it resolves to
 * mstore/v1/playback/hit under the base URL. A null offset is dropped from the query.
 */
public interface ServicesApi {
  /**
   * POST /mstore/v1/playback/hit
   * Sends Hit request to mstore
   */
  
  @POST(value = "mstore/v1/playback/hit")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseOk> apiMstoreV1PlaybackHit( @Query("token") String token,  @Query("offset") Integer offset);

}
