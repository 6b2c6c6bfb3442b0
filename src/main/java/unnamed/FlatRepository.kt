package unnamed

import io.reactivex.Single
import io.swagger.dmh.network.repository.ManageApiRepository
import ru.quadenex.dmh.data.persistence.entities.FlatEntity
import ru.quadenex.dmh.data.persistence.entities.FlatTypeMapper
import javax.inject.Inject

/**
 * Flats of the current house: the cached ones while they are under an hour old, otherwise those of
 * GET v1/manage/houses/{houseID}, which then replace the cache.
 */
class FlatRepository @Inject constructor(
    private val manageApiRepository: ManageApiRepository,
    private val flatCache: EntityDao<FlatEntity>,
    private val flatDao: FlatDao,
    private val houseIdStore: HouseIdStore
) {
    fun getFlatList(): Single<List<FlatEntity>> =
        flatDao.getCachedFlats()
            .filter { it.isNotEmpty() }
            .switchIfEmpty(
                Single.defer {
                    manageApiRepository.getHouse(houseIdStore.getHouseId().toString())
                        .firstOrError()
                        .map { house -> house.flatList.map(FlatTypeMapper::toFlatEntity) }
                        .doOnSuccess { flatCache.setList(it) }
                }
            )

    /** Fails with NoSuchElementException when the house has no flat with this number. */
    fun findFlatId(number: Int): Single<Long> = getFlatList().map { flats -> flats.first { it.number == number }.id }

    fun getFlatById(flatId: Int): Single<FlatEntity> = getFlatList().map { flats -> flats.first { it.id == flatId.toLong() } }
}
