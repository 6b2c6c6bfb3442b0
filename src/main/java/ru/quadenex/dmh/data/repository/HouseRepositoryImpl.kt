/*
 * Supplies house data, preferring local Room data and falling back to the manage API. The selected
 * house id lives in HouseIdStore: setHouseId writes it, while getCachedHouse and getAddressCode
 * read it. Server house lists are mapped to HouseEntity, and requestHousesData stores them through
 * houseCache before any city filtering.
 */
package ru.quadenex.dmh.data.repository

import io.reactivex.Single
import io.swagger.dmh.network.repository.ManageApiRepository
import ru.quadenex.dmh.data.persistence.entities.HouseEntity
import ru.quadenex.dmh.data.persistence.entities.HouseTypeMapper.toHouseEntity
import unnamed.EntityDao
import unnamed.HouseDao
import unnamed.HouseIdStore
import unnamed.HouseRepository
import javax.inject.Inject

class HouseRepositoryImpl @Inject constructor(
    private val manageApiRepository: ManageApiRepository,
    private val houseCache: EntityDao<HouseEntity>,
    private val houseDao: HouseDao,
    private val houseIdStorage: HouseIdStore
) : HouseRepository {

    override fun getCachedHouse(): Single<HouseEntity> {
        val houseId = houseIdStorage.getHouseId()
        // On any DAO error the house is fetched from the server, and that result is not cached.
        return houseDao.getHouseById(houseId)
            .onErrorResumeNext {
                fetchHouseById(houseId)
            }
    }

    override fun requestHousesData(): Single<List<HouseEntity>> =
        manageApiRepository.getHouses()
            .firstOrError()
            .map { type ->
                type.houses.map { updatedType -> toHouseEntity(updatedType)
                }
            }
            .doOnSuccess { houses -> houseCache.setList(houses) }

    override fun getCachedHouses(city: String): Single<List<HouseEntity>> =
        houseDao.getHousesByCity(city)
            .filter { it.isNotEmpty() }
            .toSingle()
            .onErrorResumeNext { loadHousesFromServer(city) }

    fun fetchHouseById(id: Int): Single<HouseEntity> =
        manageApiRepository.getHouses()
            .firstOrError()
            .map { type -> type.houses.map { toHouseEntity(it) } }
            .map { listOfHouses -> listOfHouses.first { it.id == id } }


    override fun setHouseId(id: Int) {
        houseIdStorage.setHouseId(id)
    }
    override fun getAddressCode(): Single<Long>{
        return getCachedHouse().map { it.addressCode }
    }
    override fun loadHousesFromServer(city: String): Single<List<HouseEntity>> =
        requestHousesData().map { houses ->
            houses.filter { it.city == city }
        }

}
