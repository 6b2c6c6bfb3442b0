/*
 * Dagger factory for FlatRepository. On each get(), it takes a ManageApiRepository, a FlatEntity
 * dao, a FlatDao and a HouseIdStore from their providers and passes them, together with the
 * module, to provide. provide calls the module's provideFlatRepository and applies the null check,
 * so both get() and direct callers of provide reject a null repository. Each get() calls the
 * module again.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.swagger.dmh.network.repository.ManageApiRepository;

import javax.inject.Provider;

import ru.quadenex.dmh.data.persistence.entities.FlatEntity;

public final class ManageApiInteractorFactory implements Factory<FlatRepository> {
  private final ManageApiModule module;

  private final Provider<ManageApiRepository> repositoryProvider;

  private final Provider<EntityDao<FlatEntity>> entitiesProvider;

  private final Provider<FlatDao> sourceProvider;

  /**
   * Supplies the HouseIdStore, which is passed as the last argument to provideFlatRepository.
   */
  private final Provider<HouseIdStore> schedulerProvider;

  public ManageApiInteractorFactory(
      ManageApiModule module,
      Provider<ManageApiRepository> repositoryProvider,
      Provider<EntityDao<FlatEntity>> entitiesProvider,
      Provider<FlatDao> sourceProvider,
      Provider<HouseIdStore> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.entitiesProvider = entitiesProvider;
    this.sourceProvider = sourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ManageApiInteractorFactory create(
      ManageApiModule module,
      Provider<ManageApiRepository> repositoryProvider,
      Provider<EntityDao<FlatEntity>> entitiesProvider,
      Provider<FlatDao> sourceProvider,
      Provider<HouseIdStore> schedulerProvider) {
    return new ManageApiInteractorFactory(
        module, repositoryProvider, entitiesProvider, sourceProvider, schedulerProvider);
  }

  public static FlatRepository provide(ManageApiModule module,
      ManageApiRepository repository,
      EntityDao<FlatEntity> entities,
      FlatDao source,
      HouseIdStore scheduler) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFlatRepository(repository, entities, source, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FlatRepository get() {
    // The argument order must match provideFlatRepository's parameters: repository, entity dao,
    // FlatDao, then the house id store.
    return provide(
        module,
        repositoryProvider.get(),
        entitiesProvider.get(),
        sourceProvider.get(),
        schedulerProvider.get());
  }
}
