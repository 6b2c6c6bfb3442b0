/*
 * Wires the key data and domain layer for Dagger at application scope. One ClientConfig, built as
 * KeysRepositoryImpl from the remote repository, the named key cache, the key and flat DAOs, the
 * order network source and the house id store, is the base that the other providers wrap. The
 * adapter, search source, key mapper, key interactor and delete interactor each take that
 * ClientConfig, so within one component they share a single instance. The search interactor sits
 * on the search source instead of on ClientConfig directly.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

import io.swagger.dmh.network.datasource.order.OrderNetworkDataSource;
import io.swagger.dmh.network.repository.ManageApiRepository;

import javax.inject.Named;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.core.di.scope.ApplicationScope;
import ru.quadenex.dmh.data.persistence.entities.KeyEntity;
import ru.quadenex.dmh.data.repository.KeysRepositoryImpl;
import ru.quadenex.dmh.domain.interactor.SearchKeyInteractorImpl;

@Module
public final class KeysModule {

    /**
     * The cache parameter needs the KeyCache qualifier so that Dagger binds it to provideKeyCache
     * below.
     */
    @Provides
    @ApplicationScope
    @NotNull
    public final ClientConfig provideKeysRepository(@NotNull ManageApiRepository manageRepository,
                                                    @Named("KeyCache") @NotNull EntityDao<KeyEntity> cache,
                                                    @NotNull KeyDao dao,
                                                    @NotNull OrderNetworkDataSource networkService,
                                                    @NotNull HouseIdStore houseIdStore,
                                                    @NotNull FlatDao flatDao
    ) {
        return new KeysRepositoryImpl(manageRepository, cache, dao, networkService, houseIdStore, flatDao);
    }

    @Provides
    @ApplicationScope
    @NotNull
    public final Client provideKeysAdapter(@NotNull ClientConfig repository) {
        return new ClientImpl(repository);
    }

    @Provides
    @ApplicationScope
    @NotNull
    public final ModelRepository provideKeySearchSource(@NotNull ClientConfig repository) {
        return new KeyListRepositoryImpl(repository);
    }

    @Provides
    @ApplicationScope
    @NotNull
    public final ru.quadenex.dmh.domain.interactor.DeviceListInteractor provideSearchKeyInteractor(
            @NotNull ModelRepository source,
            @NotNull ResourceProvider resProvider
    ) {
        return new SearchKeyInteractorImpl(source, resProvider);
    }

    @Provides
    @ApplicationScope
    @NotNull
    public final GetKeyInteractor provideKeyMapper(@NotNull ClientConfig repository,
                                                   @NotNull FlatRepository flatRepository) {
        // Pairs the shared key repository with the flat repository.
        return new KeysRepositoryImpl2(repository,flatRepository);
    }

    @Provides
    @ApplicationScope
    @NotNull
    public final ru.quadenex.dmh.domain.interactor.DeviceKeyInteractor provideKeyInteractor(
            @NotNull FlatRepository flatRepository,
            @NotNull ClientConfig keysRepository,
            @NotNull HouseRepository houseRepository,
            @NotNull DeviceApi deviceApi) {
        // Combines flats, keys, houses and the device API into one interactor instance.
        return new ru.quadenex.dmh.domain.interactor.OrderKeyRepositoryImpl(flatRepository, keysRepository,houseRepository,deviceApi);
    }

    @Provides
    @ApplicationScope
    @Named("KeyCache")
    @NotNull
    public final EntityDao<KeyEntity> provideKeyCache(@NotNull KeyDao dao, @NotNull CacheTimeDao cacheTimeDao) {
        return new EntityDao<>(dao, cacheTimeDao, "table_keys");
    }

    @Provides
    @ApplicationScope
    @NotNull
    public final DeleteKeyInteractor provideKeyStore(@NotNull ClientConfig keysRepository) {
        // Deletion goes through a ForwardingRepository over the same ClientConfig instance.
        return new ForwardingRepository(keysRepository);
    }
}
