/*
 * Dagger factory that supplies an EntityListInteractor by passing a FlatRepository from its
 * provider to the ManageApiModule method.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quadenex.dmh.domain.interactor.EntityListInteractor;

public final class InteractorFactory implements Factory<EntityListInteractor> {
  private final ManageApiModule module;

  private final Provider<FlatRepository> provider;

  public InteractorFactory(ManageApiModule module, Provider<FlatRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public EntityListInteractor get() {
    // The repository is fetched from the provider on every call, so each get() asks the module for
    // an interactor again.
    return provideInteractor(module, provider.get());
  }

  public static InteractorFactory create(ManageApiModule module,
      Provider<FlatRepository> provider) {
    return new InteractorFactory(module, provider);
  }

  public static EntityListInteractor provideInteractor(ManageApiModule instance,
      FlatRepository flatRepository) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so callers never receive a null interactor.
    return Preconditions.checkNotNull(instance.provideEntityListInteractor(flatRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
