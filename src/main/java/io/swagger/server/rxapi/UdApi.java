/*
 * Retrofit declarations for the ud endpoints. Event subscriptions are created, listed and deleted
 * by integer id, and users are created and patched by an external string id. Tariffs are listed
 * and set, a session is opened, and wizard data is fetched in v1 and v2 forms. udSessionsCreate is
 * the only call that returns session data, as a ResponseSession, and every other write call emits
 * only ResponseOk.
 */
package io.swagger.server.rxapi;

import io.reactivex.Observable;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.ResponseSession;
import io.swagger.server.model.UdEventSubscriptionCreateParams;
import io.swagger.server.model.UdEventSubscriptionIndex;
import io.swagger.server.model.UdSessionsCreateParams;
import io.swagger.server.model.UdTariffsGetResponse;
import io.swagger.server.model.UdTariffsSetPostBody;
import io.swagger.server.model.UdUsersCreateParams;
import io.swagger.server.model.UdUsersPatchBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * udUsersPatch fills {externalId} from a String, which Retrofit URL-encodes into the path, and a
 * null value fails the request. The two wizard calls declare Observable<Object> and differ only in
 * the v1 or v2 prefix, leaving the caller to inspect the untyped body. Every method sends a JSON
 * Content-Type header, and nothing is sent until the returned Observable is subscribed.
 */
public interface UdApi {
  /**
   * POST /ud/event_subscriptions.json
   * Create subscription to some event
   */
  
  @POST(value = "v1/ud/event_subscriptions.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseOk> udEventSubscriptionCreate(@Body UdEventSubscriptionCreateParams body);


  /**
   * DELETE /ud/event_subscriptions/{id}.json
   * Delete event subscription
   */
  
  @DELETE(value = "v1/ud/event_subscriptions/{id}.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseOk> udEventSubscriptionDelete(@Path("id") Integer id);


  /**
   * GET /ud/event_subscriptions.json
   * Get event subscriptions
   */
  
  @GET(value = "v1/ud/event_subscriptions.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<UdEventSubscriptionIndex> udEventSubscriptionIndex();


  /**
   * POST /ud/sessions.json
   * Create new session
   */
  
  @POST(value = "v1/ud/sessions.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseSession> udSessionsCreate(@Body UdSessionsCreateParams body);


  /**
   * GET /ud/tariffs.json
   * Get tariffs
   */
  
  @GET(value = "v1/ud/tariffs.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<UdTariffsGetResponse> udTariffsGet();


  /**
   * POST /ud/tariffs/set.json
   * Set user tariff
   */
  
  @POST(value = "v1/ud/tariffs/set.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseOk> udTariffsSetPost(@Body UdTariffsSetPostBody body);


  /**
   * POST /ud/users.json
   * create user
   */
  
  @POST(value = "v1/ud/users.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseOk> udUsersCreate(@Body UdUsersCreateParams body);


  /**
   * PATCH /ud/users/{externalId}.json
   * patch user
   */
  
  @PATCH(value = "v1/ud/users/{externalId}.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseOk> udUsersPatch(@Path("externalId") String externalId, @Body UdUsersPatchBody body);


  /**
   * GET /ud/wizard.json
   * Get Wizard
   */
  
  @GET(value = "v1/ud/wizard.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<Object> udv1WizzardGet();


  /**
   * GET /ud/wizard.json
   * Get Wizard
   */
  
  @GET(value = "v2/ud/wizard.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<Object> udv2WizzardGet();

}
