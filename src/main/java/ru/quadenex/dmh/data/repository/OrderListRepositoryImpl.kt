package ru.quadenex.dmh.data.repository

import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime
import unnamed.DeviceApi
import unnamed.HouseRepository
import unnamed.Order
import unnamed.OrderRepository
import javax.inject.Inject

/**
 * Orders of the current house (its address code is the orpon id of the key-payment server). With
 * no filter the list is the cached one; a filter asks the server each time.
 */
class OrderListRepositoryImpl @Inject constructor(
    private val orders: DeviceApi,
    private val houseRepository: HouseRepository
) : OrderRepository {

    override fun observeOrders(): Observable<List<Order>> = orders.getAll()

    /**
     * [page] is the number of orders already shown. A refresh reloads the cache; otherwise the
     * cache is reloaded only when it is over an hour old.
     */
    override fun getOrderList(
        isRefresh: Boolean,
        isLoadMore: Boolean,
        filter: OrderRepository.Filter?,
        page: Int
    ): Single<List<Order>> = houseRepository.getAddressCode().flatMap { addressCode ->
        val ids = listOf(addressCode)
        when {
            filter != null && !filter.isEmpty() -> orders.search(
                ids,
                filter.flatNumberSearchQuery.trim().toIntOrNull()?.let { listOf(it) },
                PAGE_SIZE,
                page,
                filter.startDateMillis?.let { DateTime(it).toString() },
                filter.endDateMillis?.let { DateTime(it).toString() }
            )
            isLoadMore -> orders.getByIds(ids, page, PAGE_SIZE)
            else -> orders.getFiltered(ids, !isRefresh, 0, PAGE_SIZE)
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
