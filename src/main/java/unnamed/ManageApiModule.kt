/*
 * Dagger module that binds the flat-list chain as one instance per application component. The
 * interactor wraps a FlatRepository, which is built from the manage API repository, a FlatEntity
 * EntityDao, the FlatDao taken from DmhDatabase and a HouseIdStore. The EntityDao pairs that
 * FlatDao with CacheTimeDao under the name table_flats.
 */
package unnamed

import dagger.Module
import dagger.Provides
import io.swagger.dmh.network.repository.ManageApiRepository
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.dmh.data.persistence.DmhDatabase
import ru.quadenex.dmh.data.persistence.entities.FlatEntity
import ru.quadenex.dmh.domain.interactor.EntityListInteractor
import ru.quadenex.dmh.domain.interactor.EntityListInteractorImpl

/**
 * The flats of the current house, from the key service (manage API) and their local cache.
 */
@Module
class ManageApiModule {

    /**
     * Callers depend only on the EntityListInteractor interface, so the implementation can be
     * swapped here alone.
     */
    @Provides
    @ApplicationScope
    fun provideEntityListInteractor(flatRepository: FlatRepository): EntityListInteractor =
        EntityListInteractorImpl(flatRepository)

    @Provides
    @ApplicationScope
    fun provideFlatRepository(
        repository: ManageApiRepository,
        entities: EntityDao<FlatEntity>,
        source: FlatDao,
        scheduler: HouseIdStore
    ): FlatRepository = FlatRepository(repository, entities, source, scheduler)

    @Provides
    @ApplicationScope
    fun provideFlatDao(database: DmhDatabase): FlatDao = database.getFlatDao()

    /**
     * The string is passed to EntityDao unchanged, together with the cache time DAO.
     */
    @Provides
    @ApplicationScope
    fun provideFlatCache(dao: FlatDao, cacheTimeDao: CacheTimeDao): EntityDao<FlatEntity> =
        EntityDao(dao, cacheTimeDao, "table_flats")
}
