package io.swagger.server.api;

import io.swagger.server.model.VcMobileVersionGetResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path, which must end in
 * '/'. A null realm, os or app is left out of the query rather than sent empty.
 */
public interface PublicApi {
  /**
   * Get mobile version
   * Checks whether installed mobile app version need to be updated.
   * @param realm Realm flag.
   * @param os User&#39;s operating system
   * @return Call&lt;VcMobileVersionGetResponse&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @GET("v1/vc/mobile_version.json")
  Call<VcMobileVersionGetResponse> v1VcMobileVersionGet(
    @Query("realm") String realm, @Query("os") String os
  );
  
  /**
   * Get mobile version
   * Checks whether installed mobile app version need to be updated.
   * @param app Name of application (app name, without version)
   * @param realm Realm flag.
   * @param os User&#39;s operating system
   * @return Call&lt;VcMobileVersionGetResponse&gt;
   */
  
  @Headers({
    "Content-Type:application/json"
  })
  @GET("v2/vc/mobile_version.json")
  Call<VcMobileVersionGetResponse> v2VcMobileVersionGet(
    @Query("app") String app, @Query("realm") String realm, @Query("os") String os
  );
  
}
