/*
 * Declares the single call that fetches key prices filtered by two id lists.
 */
package io.swagger.dmh.network.datasource.payment

import io.reactivex.Single
import io.swagger.dmh.model.key.price.KeyPriceRemote

interface KeyPaymentNetworkDataSource {
    fun getPriceList(mrfIds: List<Int>, rfIds: List<Int>): Single<List<KeyPriceRemote>>
}
