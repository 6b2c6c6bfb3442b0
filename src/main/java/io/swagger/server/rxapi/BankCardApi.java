/*
 * Declares Retrofit endpoints for the current user's saved bank card: read it, delete it, or fetch
 * the form data needed to add a new one. None of the calls take arguments, so which user's card is
 * affected comes from the HTTP client or session state rather than from the request itself.
 */
package io.swagger.server.rxapi;

import io.reactivex.Observable;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserBankCardGetResponse;
import io.swagger.server.model.UserCamerasPaymentsYandexFormGetResponse;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Each call returns a cold Observable, so the request is sent only on subscription and is sent
 * again for each new subscriber.
 */
public interface BankCardApi {
  /**
   * DELETE /user/bank_card.json
   * Delete saved card
   */
  
  @DELETE(value = "v1/user/bank_card.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseOk> userBankCardDelete();


  /**
   * GET /user/bank_card.json
   * Get saved card
   */
  
  @GET(value = "v1/user/bank_card.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<UserBankCardGetResponse> userBankCardGet();


  /**
   * GET /user/bank_card/new.json
   * Get info for Yandex payment
   */
  
  @GET(value = "v1/user/bank_card/new.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<UserCamerasPaymentsYandexFormGetResponse> userBankCardNewGet();

}
