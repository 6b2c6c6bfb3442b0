package unnamed

import io.reactivex.Single
import ru.quadenex.dmh.data.persistence.entities.HouseEntity

/**
 * Houses the user may manage, and the one chosen (its id is kept in [HouseIdStore]).
 */
interface HouseRepository {
    fun getCachedHouse(): Single<HouseEntity>
    fun requestHousesData(): Single<List<HouseEntity>>
    fun getCachedHouses(city: String): Single<List<HouseEntity>>
    fun setHouseId(id: Int)
    fun getAddressCode(): Single<Long>
    fun loadHousesFromServer(city: String): Single<List<HouseEntity>>
}
