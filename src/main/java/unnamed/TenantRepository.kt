package unnamed

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.swagger.dmh.model.user.PostManageUsersBodyRemote
import io.swagger.dmh.model.user.UserBuildingRemote
import io.swagger.dmh.network.models.body.UpdateTenantType
import io.swagger.dmh.network.repository.ManageApiRepository
import ru.quadenex.dmh.data.exceptions.EmptyException
import ru.quadenex.dmh.data.persistence.entities.CacheTimeEntity
import ru.quadenex.dmh.data.persistence.entities.toTenantEntity
import ru.quadenex.dmh.data.repository.models.ModelMapper
import ru.quadenex.dmh.data.repository.models.TenantFlatType
import javax.inject.Inject

/**
 * Tenants of the current house and their flats. The list from GET v1/manage/tenants is cached for
 * an hour (row 'table_tenants'); registering or deleting a tenant ends that hour, and an edited
 * tenant is loaded again before its card reopens.
 */
class TenantRepository @Inject constructor(
    private val manageApiRepository: ManageApiRepository,
    private val tenantFlatDao: TenantFlatDao,
    private val cacheTimeDao: CacheTimeDao,
    private val flatRepository: FlatRepository,
    private val houseIdStore: HouseIdStore
) {

    /**
     * The cached tenants of the house with their key counts. Without a fresh cache the list is
     * loaded from the server, and the database then emits it.
     */
    fun observeTenants(): Observable<List<TenantFlatType>> =
        tenantFlatDao.getTenantFlatsWithKeyCount(houseIdStore.getHouseId()).toObservable()
            .switchMapMaybe { rows ->
                if (rows.isNotEmpty()) {
                    Maybe.just(rows.map(ModelMapper::toModel))
                } else {
                    isCacheFresh().flatMapMaybe { fresh ->
                        if (fresh) Maybe.just(emptyList()) else loadTenants().toMaybe()
                    }
                }
            }

    /** Prefix search over flat number, phone and email; no match fails with EmptyException. */
    fun getTenants(query: String?): Single<List<TenantFlatType>> =
        tenantFlatDao.searchTenantFlats(houseIdStore.getHouseId(), query?.trim().orEmpty())
            .map { rows -> if (rows.isEmpty()) throw EmptyException() else rows.map(ModelMapper::toModel) }

    /** Ends the cache hour, so the observed list is loaded again. */
    fun clearHistory(): Completable = Completable.fromAction { tenantFlatDao.deleteCacheTime() }

    /** Drops what was cached for the previous house: tenants, and the hour of its flats and keys. */
    fun clear(): Completable = Completable.fromAction {
        tenantFlatDao.accept(mutableListOf())
        cacheTimeDao.deleteByTabName(TABLE_FLATS)
        cacheTimeDao.deleteByTabName(TABLE_KEYS)
    }

    /** One tenant in one flat; a tenant not cached yet (just registered) is loaded first. */
    fun fetchPage(tenantId: Int, flatId: Int): Single<TenantFlatType> {
        val houseId = houseIdStore.getHouseId()
        return tenantFlatDao.getTenantFlat(tenantId, flatId, houseId)
            .onErrorResumeNext { loadTenants().andThen(tenantFlatDao.getTenantFlat(tenantId, flatId, houseId)) }
            .map(ModelMapper::toModel)
    }

    /** POST v3/manage/users for the given flat of the house; gives the new tenant's id. */
    fun tenantRegistration(email: String?, flatId: Int, phone: String): Single<Int> =
        flatRepository.getFlatById(flatId)
            .flatMap { flat ->
                val building = UserBuildingRemote(
                    houseIdStore.getHouseId(),
                    listOf(UserBuildingRemote.Entrance(flat.entrance, listOf(
                        UserBuildingRemote.Entrance.Floor(flat.floor, listOf(
                            UserBuildingRemote.Entrance.Floor.Flat(flat.id.toInt(), flat.number.toString())
                        ))
                    )))
                )
                manageApiRepository.createUser(PostManageUsersBodyRemote(USER_TYPE, phone, email, listOf(building)))
            }
            .map { it.id }
            .doOnSuccess { tenantFlatDao.deleteCacheTime() }

    fun updateTenant(tenantId: Int, flatId: Int, phone: String): Single<UpdateTenantType> =
        manageApiRepository.updateTenant(tenantId.toString(), UpdateTenantType(flatId = flatId, phone = phone))
            .firstOrError()
            .flatMap { loadTenants().toSingleDefault(it) }

    fun deleteTenant(tenantId: Int): Single<Unit> =
        manageApiRepository.deleteTenant(tenantId.toString())
            .doOnComplete { tenantFlatDao.deleteCacheTime() }
            .toSingleDefault(Unit)

    private fun loadTenants(): Completable =
        flatRepository.getFlatList()
            .flatMap { manageApiRepository.getTenants() }
            .doOnSuccess { response ->
                tenantFlatDao.accept(response.users.map(::toTenantEntity).toMutableList())
                cacheTimeDao.insert(CacheTimeEntity(lastTime = now(), tabName = TABLE_TENANTS))
            }
            .ignoreElement()

    private fun isCacheFresh(): Single<Boolean> =
        cacheTimeDao.findByTabName(TABLE_TENANTS)
            .map { now() - it.lastTime < CACHE_SECONDS }
            .onErrorReturnItem(false)

    private fun now() = System.currentTimeMillis() / 1000

    companion object {
        private const val TABLE_TENANTS = "table_tenants"
        private const val TABLE_FLATS = "table_flats"
        private const val TABLE_KEYS = "table_keys"
        private const val CACHE_SECONDS = 3600
        /** The account type of a tenant; the server answers "lk_dmh already exists in SSO account". */
        private const val USER_TYPE = "lk_dmh"
    }
}
