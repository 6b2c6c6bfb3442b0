/*
 * Retrofit declarations for the administrative endpoints under nop: admin users, resellers, user
 * groups with their members, and a usage report. Each resource follows the same REST layout. A
 * POST to the collection path creates a record, and a GET, PUT or DELETE on the id-bearing path
 * reads, replaces or removes it. Group membership is added by POST and changed per user by PATCH.
 * Create calls emit a typed response, while most update and delete calls emit only ResponseOk.
 * Every method sends a JSON Content-Type header.
 */
package io.swagger.server.rxapi;

import io.reactivex.Observable;
import io.swagger.server.model.NopAdminUsersCreateParams;
import io.swagger.server.model.NopAdminUsersCreateResponse;
import io.swagger.server.model.NopAdminUsersGetResponse;
import io.swagger.server.model.NopAdminUsersUpdateParams;
import io.swagger.server.model.NopReportsUsageResponseV2;
import io.swagger.server.model.NopResellerCreateParams;
import io.swagger.server.model.NopResellerCreateResponse;
import io.swagger.server.model.NopResellerGetResponse;
import io.swagger.server.model.NopResellerUpdateParams;
import io.swagger.server.model.NopUserGroupUsersPatchParams;
import io.swagger.server.model.NopUserGroupsCreateParams;
import io.swagger.server.model.NopUserGroupsCreateResponse;
import io.swagger.server.model.NopUserGroupsGetResponse;
import io.swagger.server.model.NopUserGroupsUpdateParams;
import io.swagger.server.model.NopUserGroupsUpdateResponse;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserUserGroupUsersCreateParams;
import io.swagger.server.model.UserUserGroupUsersCreateResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Ids are boxed Integers substituted into the path template, and Retrofit refuses a null path
 * value and fails the request, so every id must be set. Query parameters behave differently,
 * because a null resellerId or withChild is left out of the URL. For example,
 * nopReportsUsageV2(null, true) requests v2/nop/reports/usage.json?with_child=true. The usage
 * report is the only method here on the v2 prefix, and it resolves against the same base URL as
 * the v1 paths. Nothing is sent until the Observable is subscribed, and each new subscription
 * repeats the request, which matters for the POST, PUT and DELETE calls.
 */
public interface NopApi {
  /**
   * POST /nop/admin_users.json
   * Create admin user
   */
  
  @POST(value = "v1/nop/admin_users.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<NopAdminUsersCreateResponse> nopAdminUsersCreate(@Body NopAdminUsersCreateParams body);


  /**
   * DELETE /nop/admin_users/{admin_user_id}.json
   * Delete admin user
   */
  
  @DELETE(value = "v1/nop/admin_users/{admin_user_id}.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseOk> nopAdminUsersDestroy(@Path("admin_user_id") Integer adminUserId);


  /**
   * GET /nop/admin_users/{admin_user_id}.json
   * get admin user
   */
  
  @GET(value = "v1/nop/admin_users/{admin_user_id}.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<NopAdminUsersGetResponse> nopAdminUsersGet(@Path("admin_user_id") Integer adminUserId);


  /**
   * PUT /nop/admin_users/{admin_user_id}.json
   * Update admin user
   */
  
  @PUT(value = "v1/nop/admin_users/{admin_user_id}.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseOk> nopAdminUsersUpdate(@Path("admin_user_id") Integer adminUserId, @Body NopAdminUsersUpdateParams body);


  /**
   * GET /nop/reports/usage.json
   * Retrieve usage statistics
   */
  
  @GET(value = "v2/nop/reports/usage.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<NopReportsUsageResponseV2> nopReportsUsageV2( @Query("reseller_id") Integer resellerId,  @Query("with_child") Boolean withChild);


  /**
   * POST /nop/resellers.json
   * Create reseller
   */
  
  @POST(value = "v1/nop/resellers.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<NopResellerCreateResponse> nopResellerCreate(@Body NopResellerCreateParams body);


  /**
   * DELETE /nop/resellers/{reseller_id}.json
   * Delete reseller
   */
  
  @DELETE(value = "v1/nop/resellers/{reseller_id}.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseOk> nopResellerDelete(@Path("reseller_id") Integer resellerId);


  /**
   * GET /nop/resellers/{reseller_id}.json
   * get reseller
   */
  
  @GET(value = "v1/nop/resellers/{reseller_id}.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<NopResellerGetResponse> nopResellerGet(@Path("reseller_id") Integer resellerId,  @Query("with_child") Boolean withChild);


  /**
   * PUT /nop/resellers/{reseller_id}.json
   * Update reseller
   */
  
  @PUT(value = "v1/nop/resellers/{reseller_id}.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseOk> nopResellerUpdate(@Path("reseller_id") Integer resellerId, @Body NopResellerUpdateParams body);


  /**
   * POST /nop/user_groups/{user_group_id}/users.json
   * Add users to user group
   */
  
  @POST(value = "v1/nop/user_groups/{user_group_id}/users.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<UserUserGroupUsersCreateResponse> nopUserGroupUsersCreate(@Path("user_group_id") Integer userGroupId, @Body UserUserGroupUsersCreateParams body);


  /**
   * POST /nop/user_groups.json
   * Create user group
   */
  
  @POST(value = "v1/nop/user_groups.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<NopUserGroupsCreateResponse> nopUserGroupsCreate(@Body NopUserGroupsCreateParams body);


  /**
   * DELETE /nop/user_groups/{user_group_id}.json
   * Delete user group
   */
  
  @DELETE(value = "v1/nop/user_groups/{user_group_id}.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseOk> nopUserGroupsDelete(@Path("user_group_id") Integer userGroupId);


  /**
   * GET /nop/user_groups/{user_group_id}.json
   * get user_group
   */
  
  @GET(value = "v1/nop/user_groups/{user_group_id}.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<NopUserGroupsGetResponse> nopUserGroupsGet(@Path("user_group_id") Integer userGroupId);


  /**
   * PUT /nop/user_groups/{user_group_id}.json
   * Update user group
   */
  
  @PUT(value = "v1/nop/user_groups/{user_group_id}.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<NopUserGroupsUpdateResponse> nopUserGroupsUpdate(@Path("user_group_id") Integer userGroupId, @Body NopUserGroupsUpdateParams body);


  /**
   * PATCH /nop/user_groups/{user_group_id}/users/{user_id}.json
   * Update user group user params
   */
  
  @PATCH(value = "v1/nop/user_groups/{user_group_id}/users/{user_id}.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseOk> nopUserGroupsUserUpdate(@Path("user_group_id") Integer userGroupId, @Path("user_id") Integer userId, @Body NopUserGroupUsersPatchParams body);

}
