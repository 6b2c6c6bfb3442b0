/*
 * Fetches key prices through KeyPaymentApi. It sends both id lists as comma-separated values and
 * returns the items found under the response's data.
 */
package io.swagger.dmh.network.datasource.payment

import io.reactivex.Single
import io.swagger.dmh.CollectionFormats
import io.swagger.dmh.api.KeyPaymentApi
import io.swagger.dmh.model.key.price.KeyPriceRemote
import javax.inject.Inject

class KeyPaymentNetworkDataSourceImpl @Inject constructor(
    private val api: KeyPaymentApi
) : KeyPaymentNetworkDataSource {
    /**
     * Each Int is written as its decimal string, so mrfIds [1, 5] is sent as "1,5".
     */
    override fun getPriceList(mrfIds: List<Int>, rfIds: List<Int>): Single<List<KeyPriceRemote>> {
        return api.getPrices(
                mrfIds = CollectionFormats.CSVParams(mrfIds.map { it.toString() }),
                rfIds = CollectionFormats.CSVParams(rfIds.map { it.toString() })
        ).map { it.data.items }
    }
}
