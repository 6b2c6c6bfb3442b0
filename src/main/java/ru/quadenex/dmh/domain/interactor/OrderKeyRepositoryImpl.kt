/*
 * Implements DeviceKeyInteractor on top of flat, key, house and cache repositories. Key
 * registration takes one of two paths: with an order token the key is registered against the order
 * and then looked up in the cache; without one, the flat id is resolved and a key is created for
 * it. House data comes from the cached house. Key removals are not performed here but pushed into
 * a relay that observeDeviceKey subscribers receive.
 */
package ru.quadenex.dmh.domain.interactor

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.swagger.dmh.network.models.DeviceKeyType
import io.swagger.dmh.network.models.order.RegisterOrderKeyData
import ru.quadenex.dmh.data.persistence.entities.HouseEntity
import unnamed.ClientConfig
import unnamed.DeviceApi
import unnamed.FlatRepository
import unnamed.HouseRepository
import unnamed.OrderWithKeyList
import io.reactivex.functions.Function

class OrderKeyRepositoryImpl(
    private val flatRepository: FlatRepository,
    private val keysRepository: ClientConfig,
    private val houseRepository: HouseRepository,
    private val cacheRepository: DeviceApi
) : DeviceKeyInteractor {

    /**
     * A PublishRelay never terminates and only delivers keys accepted after a subscriber attaches,
     * so earlier keys are lost.
     */
    private val relay: PublishRelay<String> = PublishRelay.create()

    override fun observeDeviceKey(): Observable<String> {
        return relay
    }

    /**
     * Emits the full address of the cached house.
     */
    override fun loadDeviceToken(): Single<String> {
        return houseRepository.getCachedHouse().map {
            it.fullAddress
        }
    }

    override fun loadStatus(): Single<HouseEntity> {
        return houseRepository.getCachedHouse()
    }

    override fun registerDeviceKey(
        flatId: String,
        title: String,
        number: String,
        orderToken: String?
    ): Single<DeviceKeyType> {
        // Any non-null token takes the order path; null goes through the flat lookup.
        return if (orderToken != null) {
            registerOrderKey(number, title, orderToken)
        } else {
            // flatId must parse as an Int, and a non-numeric value throws NumberFormatException
            // when this method is called, before any Single is returned.
            flatRepository.findFlatId(flatId.toInt())
                    .flatMap {
                        keysRepository.createKey(
                            it.toInt(),
                            0,
                            number,
                            title
                        )
                    }
        }
    }

    override fun removeDeviceKey(key: String) {
        // Only publishes the key to relay subscribers; nothing is deleted here.
        relay.accept(key)
    }

    private fun registerOrderKey(number: String, title: String, token: String): Single<DeviceKeyType> {
        val data = RegisterOrderKeyData(number, title)
        return keysRepository
            .registerOrderKey(token, data)
            .flatMap {
                // The lookup result is discarded: KeyTypeConstant makes the chain emit the
                // DeviceKeyType from registration, but only after the cache lookup succeeds.
                cacheRepository.findKeyByType(token, it).map(KeyTypeConstant(it))
            }
    }

    private class KeyTypeConstant(private val type: DeviceKeyType)
        : Function<OrderWithKeyList, DeviceKeyType> {

        override fun apply(t: OrderWithKeyList): DeviceKeyType = type
    }

    companion object {

    }
}
