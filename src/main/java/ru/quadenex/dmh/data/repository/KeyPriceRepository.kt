package ru.quadenex.dmh.data.repository

import io.reactivex.Single
import io.swagger.dmh.network.datasource.payment.KeyPaymentNetworkDataSource
import io.swagger.dmh.network.models.key.price.KeyPrice
import io.swagger.dmh.network.unbox
import unnamed.KeyRegisterInteractor

/**
 * Key prices from GET api/v1/prices. The server gives kopecks; KeyPrice.value is in roubles, as in
 * the order mapping.
 */
class KeyPriceRepository(private val dataSource: KeyPaymentNetworkDataSource) : KeyRegisterInteractor {
    override fun fetchPrices(mrfIds: List<Int>, rfIds: List<Int>): Single<List<KeyPrice>> =
        dataSource.getPriceList(mrfIds, rfIds).map { prices ->
            prices.orEmpty().map { KeyPrice(it.id.unbox(), it.value.unbox() / 100, it.mrfId.unbox(), it.rfId.unbox()) }
        }
}
