/*
 * Implements the order operations by delegating each one to KeyPaymentApi and unwrapping the
 * response body. postOrders and getOrder return its data field, postKeyList returns
 * data.keyItemList, and getOrderList returns data?.orderItemList. cancelOrder hands back the API's
 * Completable unchanged. The class keeps no state of its own.
 */
package io.swagger.dmh.network.datasource.order

import io.reactivex.Completable
import io.reactivex.Single
import io.swagger.dmh.CollectionFormats
import io.swagger.dmh.api.KeyPaymentApi
import io.swagger.dmh.model.key.OrderKeyRemote
import io.swagger.dmh.model.key.PostOrderKeyItemsBodyRemote
import io.swagger.dmh.model.order.OrderRemote
import io.swagger.dmh.model.order.PostOrdersBodyRemote
import javax.inject.Inject

class OrderNetworkDataSourceImpl @Inject constructor(
        private val api: KeyPaymentApi
) : OrderNetworkDataSource {
    override fun postOrders(orderBodyRemote: PostOrdersBodyRemote): Single<OrderRemote> =
        api.postOrders(orderBodyRemote).map { it.data }
    override fun cancelOrder(orderId: String): Completable = api.deleteOrder(orderId)
    override fun getOrder(orderId: String): Single<OrderRemote> = api.getOrder(orderId = orderId).map { it.data }
    override fun postKeyList(orderId: String, postOrderKeyItemsBodyRemote: PostOrderKeyItemsBodyRemote): Single<List<OrderKeyRemote>> =
            api.postOrderKeyItems(orderId, postOrderKeyItemsBodyRemote).map { it.data.keyItemList }
    /**
     * Ids are sent as one comma-separated value, so [12, 34] becomes "12,34". Results are always
     * sorted by status in ascending order. page is passed unchanged as offset and pageSize as
     * limit, so page 2 with pageSize 20 sends offset=2 and limit=20. statuses is sent as
     * flatNumbers.
     */
    override fun getOrderList(ids: List<Long>,
                              page: Int,
                              pageSize: Int,
                              statuses: List<Int>?,
                              from: String?,
                              to: String?): Single<List<OrderRemote>> =
            api.getOrders(
                    orponIds = CollectionFormats.CSVParams(ids.map { it.toString() }),
                    sortBy = "status",
                    direction = "asc",
                    limit = pageSize,
                    offset = page,
                    flatNumbers = statuses?.let { CollectionFormats.CSVParams(it.map { it.toString() }) },
                    beginCreatedAt = from,
                    endCreatedAt = to
            ).map { it.data?.orderItemList }

    companion object
}
