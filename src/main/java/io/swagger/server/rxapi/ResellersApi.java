/*
 * Single Retrofit GET with no arguments that emits the reseller_info reply parsed as
 * ResellerSkinInfo.
 */
package io.swagger.server.rxapi;

import io.reactivex.Observable;
import io.swagger.server.model.ResellerSkinInfo;

import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * The request is sent only when the returned Observable is subscribed.
 */
public interface ResellersApi {
  /**
   * GET /resellers/reseller_info.json
   * reseller_info
   */
  
  @GET(value = "v1/resellers/reseller_info.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResellerSkinInfo> resellerInfo();

}
