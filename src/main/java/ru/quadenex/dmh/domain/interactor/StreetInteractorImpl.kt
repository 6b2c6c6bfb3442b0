/*
 * Serves house addresses as Street items and switches the selected house. Search results map each
 * HouseEntity to a Street built from its id and full address. deleteItem stores the given id as
 * the current house and then clears tenant pages and the cache in sequence. getToken returns the
 * cached house's full address.
 */
package ru.quadenex.dmh.domain.interactor

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.quadenex.dmh.data.persistence.entities.HouseEntity
import unnamed.DeviceApi
import unnamed.HouseRepository
import unnamed.Street
import unnamed.TenantRepository
import io.reactivex.functions.Function

class StreetInteractorImpl @Inject constructor(
    private val houseRepository: HouseRepository,
    private val cacheRepository: DeviceApi,
    private val keyPageRepository: TenantRepository
): ItemsInteractor {
    override fun fetchItems(search: String, refresh: Boolean): Single<List<Street>> {
        // With refresh the houses come from the cache while it is fresh, otherwise from the server.
        // Both are mapped the same way.
        return if (refresh) {
            houseRepository.getCachedHouses(search).map(StreetListMapper)
        } else {
            houseRepository.loadHousesFromServer(search).map(StreetListMapper)
        }
    }

    /**
     * setHouseId runs as soon as this method is called, not on subscription. The clears run only
     * when the returned Completable is subscribed, and the cache clear starts only after
     * keyPageRepository.clear() completes.
     */
    override fun deleteItem(id: Int): Completable {
        houseRepository.setHouseId(id)
        return Completable.concatArray(keyPageRepository.clear(), cacheRepository.clearCache())
    }

    override fun getToken(): Single<String> {
        return houseRepository.getCachedHouse().map(StreetNameMapper)
    }

    /**
     * An empty house list maps to an empty street list, with order kept.
     */
    private object StreetListMapper: Function<List<HouseEntity>, List<Street>> {
        override fun apply(t: List<HouseEntity>) =
            t.map { i -> Street(i.id, i.fullAddress) }
    }

    private object StreetNameMapper: Function<HouseEntity, String> {
        override fun apply(t: HouseEntity) =
            t.fullAddress
    }
}
