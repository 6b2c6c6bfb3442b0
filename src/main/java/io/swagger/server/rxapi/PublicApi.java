/*
 * Retrofit declarations for service health, tariff plans, mobile version info, feedback topics,
 * cameras, registration and code resend, password reset, cookie creation and removal, and several
 * ways of opening a session. The session-opening calls (password, OAuth and the two SSO variants)
 * emit a ResponseSession, and the other write calls emit only ResponseOk. Some endpoints exist in
 * v1 and v2 forms that differ in prefix and inputs. The v2 mobile-version call adds an app query
 * parameter, and the two SSO calls take different parameter types.
 */
package io.swagger.server.rxapi;

import io.reactivex.Observable;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.ResponseSession;
import io.swagger.server.model.ServiceHealth;
import io.swagger.server.model.UserTariffPlansIndexResponse;
import io.swagger.server.model.V1vcSessionsSsoCreateParams;
import io.swagger.server.model.V2vcSessionsSsoCreateParams;
import io.swagger.server.model.VcAuthCreateParams;
import io.swagger.server.model.VcAuthResendCodeParams;
import io.swagger.server.model.VcCamerasGetResponse;
import io.swagger.server.model.VcCamerasIndexResponse;
import io.swagger.server.model.VcCookiesCreateParams;
import io.swagger.server.model.VcFeedbackTopicsGetResponse;
import io.swagger.server.model.VcMobileVersionGetResponse;
import io.swagger.server.model.VcSessionsCreateParams;
import io.swagger.server.model.VcSessionsOauthCreateParams;
import io.swagger.server.model.VcUsersResetPasswordParams;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * In the registration, resend-code and password-reset calls, realm fills the {realm} path segment,
 * while tariffPlansGet and the mobile-version calls send realm as a query parameter instead. A
 * null path value fails the request, but a null query argument is omitted from the URL. For
 * example, v1VcMobileVersionGet("x", null) requests v1/vc/mobile_version.json?realm=x.
 * requestServiceHealth is the only method without the JSON Content-Type header. The wizard call
 * declares Observable<Object>, so its body arrives in whatever untyped form the configured
 * converter produces, and callers must inspect it themselves.
 */
public interface PublicApi {
  /**
   * GET /health.json
   * Service Health Check
   */
  
  @GET(value = "v1/health.json")
  
   Observable<ServiceHealth> requestServiceHealth();


  /**
   * GET /tariff_plans.json
   * get tariff plans
   */
  
  @GET(value = "v1/tariff_plans.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<UserTariffPlansIndexResponse> tariffPlansGet( @Query("kinds") String kinds,  @Query("realm") String realm);


  /**
   * GET /vc/mobile_version.json
   * Mobile versions info
   */
  
  @GET(value = "v1/vc/mobile_version.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<VcMobileVersionGetResponse> v1VcMobileVersionGet( @Query("realm") String realm,  @Query("os") String os);


  /**
   * POST /vc/sso_sessions.json
   * Create new sso session
   */
  
  @POST(value = "v1/vc/sso_sessions.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseSession> v1VcSessionsSsoCreate(@Body V1vcSessionsSsoCreateParams body);


  /**
   * GET /wizard/mobile_wizard_ud.json
   * mobile_wizard_ud
   */
  
  @GET(value = "v1/wizard/mobile_wizard_ud.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<Object> v1WizzardMobileWizardUdGet();


  /**
   * GET /vc/mobile_version.json
   * Mobile versions info
   */
  
  @GET(value = "v2/vc/mobile_version.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<VcMobileVersionGetResponse> v2VcMobileVersionGet( @Query("app") String app,  @Query("realm") String realm,  @Query("os") String os);


  /**
   * POST /vc/sso_sessions.json
   * Create new sso session
   */
  
  @POST(value = "v2/vc/sso_sessions.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseSession> v2VcSessionsSsoCreate(@Body V2vcSessionsSsoCreateParams body);


  /**
   * POST /{realm}/auth.json
   * Register user
   */
  
  @POST(value = "v1/{realm}/auth.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseOk> vcAuthCreate(@Path("realm") String realm, @Body VcAuthCreateParams body);


  /**
   * POST /{realm}/auth/resend_code.json
   * Resend confirmation code
   */
  
  @POST(value = "v1/{realm}/auth/resend_code.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseOk> vcAuthResendCode(@Path("realm") String realm, @Body VcAuthResendCodeParams body);


  /**
   * GET /vc/cameras/{camera_uid}.json
   * Get camera by uid
   */
  
  @GET(value = "v1/vc/cameras/{camera_uid}.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<VcCamerasGetResponse> vcCamerasGet(@Path("camera_uid") String cameraUid);


  /**
   * GET /vc/cameras.json
   * Get cameras
   */
  
  @GET(value = "v1/vc/cameras.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<VcCamerasIndexResponse> vcCamerasIndex();


  /**
   * POST /vc/cookies.json
   * Create user cookies
   */
  
  @POST(value = "v1/vc/cookies.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseOk> vcCookiesCreate(@Body VcCookiesCreateParams body);


  /**
   * DELETE /vc/cookies.json
   * Delete cookies
   */
  
  @DELETE(value = "v1/vc/cookies.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseOk> vcCookiesDelete();


  /**
   * GET /vc/feedback_topics.json
   * Get feedback topics
   */
  
  @GET(value = "v1/vc/feedback_topics.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<VcFeedbackTopicsGetResponse> vcFeedbackTopicsGet(@Query("source") String source);


  /**
   * POST /vc/sessions.json
   * Create new session
   */
  
  @POST(value = "v1/vc/sessions.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseSession> vcSessionsCreate(@Body VcSessionsCreateParams body);


  /**
   * POST /vc/sessions/oauth.json
   * Create new oauth session
   */
  
  @POST(value = "v1/vc/sessions/oauth.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseSession> vcSessionsOauthCreate(@Body VcSessionsOauthCreateParams body);


  /**
   * POST /{realm}/users/reset_password.json
   * Reset user password
   */
  
  @POST(value = "v1/{realm}/users/reset_password.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseOk> vcUsersResetPassword(@Path("realm") String realm, @Body VcUsersResetPasswordParams body);

}
