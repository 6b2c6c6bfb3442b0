package io.swagger.dmh.network.datasource.order

import io.reactivex.a
import io.reactivex.t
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
    override fun postOrders(orderBodyRemote: PostOrdersBodyRemote): t<OrderRemote> =
        api.createOrder(orderBodyRemote).f { it.data }
    override fun cancelOrder(orderId: String): a = api.deleteOrder(orderId)
    override fun getOrder(orderId: String): t<OrderRemote> = api.getOrder(orderId = orderId).f { it.data }
    override fun postKeyList(orderId: String, postOrderKeyItemsBodyRemote: PostOrderKeyItemsBodyRemote): t<List<OrderKeyRemote>> =
            api.postKeyList(orderId, postOrderKeyItemsBodyRemote).f { it.data.keyItemList }
    /**
     * Ids and statuses go out as comma-separated values, e.g. [3, 7] becomes "3,7". Sorting is
     * fixed to status ascending, so callers can't choose the order. A null statuses list is passed
     * as null, not as an empty list. Here data is read null-safely, unlike the other endpoints.
     */
    override fun getOrderList(ids: List<Long>,
                              page: Int,
                              pageSize: Int,
                              statuses: List<Int>?,
                              from: String?,
                              to: String?): t<List<OrderRemote>> =
            api.getOrderList(
                    ids = CollectionFormats.CSVParams(ids.map { it.toString() }),
                    sort = "status",
                    order = "asc",
                    page = page,
                    pageSize = pageSize,
                    statuses = statuses?.let { CollectionFormats.CSVParams(it.map { it.toString() }) },
                    from = from,
                    to = to
            ).f { it.data?.orderItemList }

    companion object
}
