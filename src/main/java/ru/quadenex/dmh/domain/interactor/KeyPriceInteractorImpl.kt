/*
 * Looks up the key price for the current house. loadStatus supplies a HouseEntity, its mrfId and
 * rfId go to fetchPrices as one-element lists, and only the first price returned is kept.
 */
package ru.quadenex.dmh.domain.interactor

import io.reactivex.Single
import io.swagger.dmh.network.models.key.price.KeyPrice
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope
import unnamed.KeyRegisterInteractor
import io.reactivex.functions.Function

@ApplicationScope
class KeyPriceInteractorImpl @Inject constructor(
    private val keyRegisterInteractor: KeyRegisterInteractor,
    private val houseRepository: DeviceKeyInteractor
) : KeyPriceInteractor {
    override fun getKeyPrice(): Single<KeyPrice> {
        return houseRepository
            .loadStatus()
            .flatMap { keyRegisterInteractor.fetchPrices(listOf(it.mrfId), listOf(it.rfId)) }
            .map(KeyPriceExtractor)
    }

    /**
     * An empty list fails the Single with NoPriceException instead of emitting; with three prices,
     * the first one is emitted.
     */
    private object KeyPriceExtractor : Function<List<KeyPrice>, KeyPrice> {
        override fun apply(t: List<KeyPrice>): KeyPrice =
            t.firstOrNull() ?: throw KeyPriceInteractor.NoPriceException
    }
}
