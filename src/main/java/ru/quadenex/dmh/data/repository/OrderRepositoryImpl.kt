/*
 * Keeps a local cache of orders in step with a remote order service and hands orders to callers as
 * Rx streams. Server reads go through getOrderListFromServer, and updateOrderListCache stores each
 * response via saveOrderList; a full refresh also stamps a cache-time row. Most read methods then
 * return the first emission of the database observation rather than the raw response, so callers
 * see the rows just saved. Cancelling or posting an order wipes the orders, their key links and
 * the time row, so the next cache-checked read counts the cache as expired and refetches.
 */
package ru.quadenex.dmh.data.repository

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable
import io.swagger.dmh.model.order.OrderRemote
import io.swagger.dmh.model.order.PostOrdersBodyRemote
import io.swagger.dmh.network.datasource.order.OrderNetworkDataSource
import io.swagger.dmh.network.models.DeviceKeyType

import javax.inject.Inject

import androidx.room.EmptyResultSetException

import ru.quadenex.core.extensions.mapEach
import ru.quadenex.core.extensions.mapItems
import ru.quadenex.dmh.data.mapper.OrderMapper
import ru.quadenex.dmh.data.mapper.toOrder
import ru.quadenex.dmh.data.mapper.toOrderEntity
import ru.quadenex.dmh.data.mapper.toOrderFromEntity
import ru.quadenex.dmh.data.persistence.entities.CacheTimeEntity

import unnamed.CacheTimeDao
import unnamed.CommunicationOrderKeyEntity
import unnamed.KeyDao
import unnamed.Order
import unnamed.DeviceApi
import unnamed.OrderDao2
import unnamed.OrderWithKeyList

class OrderRepositoryImpl @Inject constructor(
    private val networkDataSource: OrderNetworkDataSource,
    private val orderDao: OrderDao2,
    private val keyDao: KeyDao,
    private val cacheTimeDao: CacheTimeDao,
    private val entityMapper: OrderMapper
) : DeviceApi {

    companion object {
        /**
         * Shared key for the cache-time row: saveOrderList writes it, isCacheExpired reads it and
         * clearCache deletes it.
         */
        private const val CACHE_TIME_TABLE_NAME = "table_orders"
        /**
         * Seconds, compared with a difference of epoch seconds: with lastTime 1000, the cache is
         * expired at 4601 (3601 > 3600) but not at 4600.
         */
        private const val MIN_CACHE_EXPIRES = 3600
    }

    /**
     * clearCache only runs after the cancel completes; a failed cancel ends with its error and
     * leaves the cache untouched.
     */
    override fun deleteByKey(key: String): Completable {
        return networkDataSource.cancelOrder(key)
            .andThen(clearCache())
    }

    /**
     * Observes the table, so it can emit again after each later cache write.
     */
    override fun getAll(): Observable<List<Order>> {
        return orderDao.observeOrders().mapEach { it.toOrderFromEntity() }
    }

    override fun clearCache(): Completable {
        // Nothing is deleted until subscription, which lets deleteByKey and insertRecord chain
        // this after the network call.
        return Completable.create { emitter ->
            orderDao.deleteOrders()
            orderDao.deleteOrderKeys()
            // Dropping the time row makes the next isCacheExpired report true.
            cacheTimeDao.deleteByTabName(CACHE_TIME_TABLE_NAME)
            emitter.onComplete()
        }
    }

    override fun getFiltered(
        requestKeys: List<Long>,
        checkCache: Boolean,
        offset: Int,
        limit: Int
    ): Single<List<Order>> {
        // Only the saving side effect matters here; ignoreElement drops the fetched list, and
        // nothing runs until checkedFlow is subscribed.
        val cacheFlow = updateOrderListCache(
            requestKeys = requestKeys,
            isUpdateCache = true,
            offset = offset,
            limit = limit
        ).ignoreElement()

        // With checkCache the server is hit only when the cache is expired or has no time row;
        // without it every call refetches.
        val checkedFlow = if (checkCache) {
            isCacheExpired()
                .flatMapCompletable { isExpired ->
                    if (isExpired) cacheFlow else Completable.complete()
                }
        } else {
            cacheFlow
        }

        // The result comes from the database after the write finishes, not from the server
        // response.
        return checkedFlow.andThen(observeOrderListFromDatabase().firstOrError())
    }

    /**
     * A partial update replaces rows but writes no time row, so it doesn't push back the expiry
     * that getFiltered checks.
     */
    override fun getByIds(requestKeys: List<Long>, offset: Int, limit: Int): Single<List<Order>> {
        return updateOrderListCache(
            requestKeys = requestKeys,
            isUpdateCache = false,
            offset = offset,
            limit = limit
        )
            .flatMap { observeOrderListFromDatabase().firstOrError() }
    }

    override fun search(
        requestKeys: List<Long>,
        requestStatuses: List<Int>?,
        limit: Int,
        offset: Int,
        findText: String?,
        order: String?
    ): Single<List<Order>> {
        // Search results are never written to the cache; only key records already stored locally
        // are joined to them.
        return getOrderListFromServer(
            requestKeys = requestKeys,
            limit = limit,
            offset = offset,
            requestStatuses = requestStatuses,
            findText = findText,
            order = order
        )
            .flatMap { data ->
                data
                    .mapKeyIdsByOrder()
                    .let { orders ->
                        val ids = orders.values.flatten()
                        // The ids are the household ids of every order, merged so one lookup
                        // serves all orders before buildOrderGroups splits them back by order.
                        keyDao.observeKeysByIds(ids)
                            .map { keys ->
                                entityMapper.buildOrderGroups(orders, keys)
                            }
                    }
            }
    }

    override fun insertRecord(
        mrfId: Int,
        rfId: Int,
        orponId: Long,
        email: String?,
        phone: String?,
        city: String,
        address: String,
        flat: String,
        cityId: Int,
        countKeys: Int,
        priceItemId: Long,
        priceItemCount: Int
    ): Completable {
        // The post response is discarded; success only triggers clearing the cache.
        return networkDataSource.postOrders(
            orderBodyRemote = PostOrdersBodyRemote(
                mrfId = mrfId,
                rfId = rfId,
                orponId = orponId,
                email = email,
                phone = phone,
                city = city,
                address = address,
                numbering = flat,
                utcOffset = countKeys,
                flatNumber = cityId.toString(),
                priceItemList = listOf(PostOrdersBodyRemote.PriceItem(priceId = priceItemId, quantity = priceItemCount))
            )
        ).flatMapCompletable { clearCache() }
    }

    override fun findByKey(key: String): Single<Order> {
        // Household ids from all price items are merged and nulls dropped, e.g. items with [1,
        // null] and [3] give [1, 3].
        return networkDataSource.getOrder(key)
            .flatMap { data ->
                val ids = data.priceItemList
                    .orEmpty()
                    .map { priceItem ->
                        priceItem.keyList.orEmpty().map { it.householdId?.toInt() }
                    }
                    .flatten()
                    .mapNotNull { it }

                keyDao.observeKeysByIds(ids).map { keys ->
                    toOrder(data, keys)
                }
            }
    }

    override fun findKeyByType(key: String, type: DeviceKeyType): Single<OrderWithKeyList> {
        return networkDataSource.getOrder(key)
            .doOnSuccess { data ->
                val orderEntity = data.toOrderEntity()
                val orderKeyEntity = CommunicationOrderKeyEntity(
                    orderId = key,
                    keyId = type.id.toLong()
                )
                // The order and its one key-type link are saved before the read below, which loads
                // the order back from the database by id.
                orderDao.insertOrder(orderEntity)
                orderDao.replaceOrderKeys(listOf(orderKeyEntity))
            }
            .flatMap { data ->
                data.id?.let { orderDao.observeOrder(it).firstOrError() }
                    ?: error("Идентификатор заказа не может быть null!")
            }
    }

    /**
     * Maps offset to page, findText to from and order to to as the data source's parameter names.
     */
    private fun getOrderListFromServer(
        requestKeys: List<Long>,
        offset: Int,
        limit: Int,
        requestStatuses: List<Int>? = null,
        findText: String? = null,
        order: String? = null
    ) = networkDataSource.getOrderList(
        ids = requestKeys,
        page = offset,
        pageSize = limit,
        statuses = requestStatuses,
        from = findText,
        to = order
    )

    private fun saveOrderList(keys: List<OrderRemote>, isFullList: Boolean) {
        // A full list inserts rows and stamps the time in epoch seconds; a partial list replaces
        // rows and leaves the time row as is.
        if (isFullList) {
            orderDao.insertOrders(keys.mapItems { it.toOrderEntity() })
            orderDao.insertOrderKeys(entityMapper.toOrderKeyItems(keys))
            cacheTimeDao.insert(
                CacheTimeEntity(
                    lastTime = System.currentTimeMillis() / 1000,
                    tabName = CACHE_TIME_TABLE_NAME
                )
            )
        } else {
            orderDao.replaceOrders(keys.mapItems { it.toOrderEntity() })
            orderDao.replaceOrderKeys(entityMapper.toOrderKeyItems(keys))
        }
    }

    /**
     * With isUpdateCache true a limit of 20 becomes null from takeUnless and so 0; with false it
     * stays 20.
     */
    private fun updateOrderListCache(
        requestKeys: List<Long>,
        isUpdateCache: Boolean,
        offset: Int,
        limit: Int
    ) = getOrderListFromServer(
        requestKeys = requestKeys,
        offset = offset,
        // a full cache update requests the list with limit 0
        limit = limit.takeUnless { isUpdateCache } ?: 0
    ).doOnSuccess { data ->
        saveOrderList(data, isUpdateCache)
    }

    // a missing cache time record counts as an expired cache
    private fun isCacheExpired(): Single<Boolean> {
        // Errors other than an empty result are passed on unchanged.
        return cacheTimeDao.findByTabName(CACHE_TIME_TABLE_NAME)
            .map { cache ->
                (System.currentTimeMillis() / 1000) - cache.lastTime > MIN_CACHE_EXPIRES
            }
            .onErrorResumeNext { error: Throwable ->
                if (error is EmptyResultSetException) {
                    Single.just(true)
                } else {
                    Single.error(error)
                }
            }
    }

    private fun observeOrderListFromDatabase(): Observable<List<Order>> {
        // Read methods take firstOrError of this, so they finish after one list.
        return orderDao.observeOrders().mapEach { it.toOrderFromEntity() }
    }

    /**
     * Each order maps to its non-null household ids, flattened across all its price items.
     */
    private fun List<OrderRemote>.mapKeyIdsByOrder(): Map<OrderRemote, List<Int>> {
        return associateWith { order ->
            order.priceItemList.orEmpty().map { priceItem ->
                priceItem.keyList.orEmpty().map { key ->
                    key.householdId?.toInt()
                }
            }.flatten().mapNotNull { it }
        }
    }
}
