/*
 * Retrofit interface for key prices and key orders, where each method maps to one HTTP call. Each
 * call returns an RxJava Single or Completable, which sends the request when subscribed. The
 * orderId path segment ties getOrder, postOrderKeyItems and deleteOrder to one order, which
 * postOrders creates.
 */
package io.swagger.dmh.api

import io.reactivex.Completable
import io.reactivex.Single
import io.swagger.dmh.CollectionFormats
import io.swagger.dmh.model.key.KeyDataRemote
import io.swagger.dmh.model.key.PostOrderKeyItemsBodyRemote
import io.swagger.dmh.model.key.price.KeyPriceDataRemote
import io.swagger.dmh.model.order.OrderDataRemote
import io.swagger.dmh.model.order.OrderItemsDataRemote
import io.swagger.dmh.model.order.PostOrdersBodyRemote
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Запросы, связанные с оплатой ключей.
 */
interface KeyPaymentApi {
    /**
     * Each id list is sent as a single query value, formatted by CollectionFormats.CSVParams.
     */
    @GET("api/v1/prices")
    fun getPrices(
        @Query("mrf_ids") mrfIds: CollectionFormats.CSVParams,
        @Query("rf_ids") rfIds: CollectionFormats.CSVParams
    ): Single<KeyPriceDataRemote>

    /**
     * Paged with limit and offset. Retrofit leaves out any query parameter whose value is null, so
     * the flat-number and date filters are optional.
     */
    @GET("api/v1/orders")
    fun getOrders(
        @Query("orpon_ids") orponIds: CollectionFormats.CSVParams,
        @Query("sort_by") sortBy: String,
        @Query("direction") direction: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("flat_numbers") flatNumbers: CollectionFormats.CSVParams?,
        @Query("begin_created_at") beginCreatedAt: String?,
        @Query("end_created_at") endCreatedAt: String?
    ): Single<OrderItemsDataRemote>

    @POST("api/v1/orders")
    fun postOrders(@Body orders: PostOrdersBodyRemote): Single<OrderDataRemote>

    @GET("api/v1/orders/{orderId}")
    fun getOrder(@Path("orderId") orderId: String): Single<OrderDataRemote>

    @POST("api/v1/orders/{orderId}/rfids")
    fun postOrderKeyItems(
        @Path("orderId") orderId: String,
        @Body rfids: PostOrderKeyItemsBodyRemote
    ): Single<KeyDataRemote>

    /**
     * Completable reports only success or failure and reads no response body.
     */
    @DELETE("api/v1/orders/{orderId}")
    fun deleteOrder(@Path("orderId") orderId: String): Completable
}
