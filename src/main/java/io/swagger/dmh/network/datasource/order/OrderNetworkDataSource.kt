/*
 * Declares the remote order operations as RxJava results. Orders can be created, fetched one at a
 * time or as a filtered page, cancelled, and given key items, with each call naming the order by
 * its string id.
 */
package io.swagger.dmh.network.datasource.order

import io.reactivex.Completable
import io.reactivex.Single
import io.swagger.dmh.model.key.OrderKeyRemote
import io.swagger.dmh.model.key.PostOrderKeyItemsBodyRemote
import io.swagger.dmh.model.order.OrderRemote
import io.swagger.dmh.model.order.PostOrdersBodyRemote

interface OrderNetworkDataSource {
    fun postOrders(orderBodyRemote: PostOrdersBodyRemote): Single<OrderRemote>
    fun getOrder(orderId: String): Single<OrderRemote>
    fun postKeyList(orderId: String, postOrderKeyItemsBodyRemote: PostOrderKeyItemsBodyRemote): Single<List<OrderKeyRemote>>
    /**
     * statuses, from and to are optional filters. In the implementation shown, a null value is
     * passed on as null rather than as an empty value.
     */
    fun getOrderList(ids: List<Long>,
                     page: Int,
                     pageSize: Int,
                     statuses: List<Int>?,
                     from: String?,
                     to: String?
    ): Single<List<OrderRemote>>
    fun cancelOrder(orderId: String): Completable
}
