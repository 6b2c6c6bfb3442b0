/*
 * Supplies TenantEditViewModel instances for dependency injection from four providers. On each
 * get() it asks every provider for an instance and passes them to the view model constructor in
 * the order tenant repository, imported ResourceProvider, utility-package ResourceProvider, house
 * repository.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.edit;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.ResourceProvider;
import unnamed.HouseRepository;
import unnamed.TenantRepository;

public final class TenantEditViewModelFactory implements Factory<TenantEditViewModel> {
  private final Provider<TenantRepository> tenantInteractorProvider;

  private final Provider<ResourceProvider> gatewayProvider;

  /**
   * Two different ResourceProvider types are injected; this one is fully qualified to keep it
   * apart from the imported one held in gatewayProvider.
   */
  private final Provider<ru.quadenex.videocomfort.utility.ResourceProvider> resourceProvider;

  private final Provider<HouseRepository> repositoryProvider;

  public TenantEditViewModelFactory(Provider<TenantRepository> tenantInteractorProvider,
      Provider<ResourceProvider> gatewayProvider,
      Provider<ru.quadenex.videocomfort.utility.ResourceProvider> resourceProvider,
      Provider<HouseRepository> repositoryProvider) {
    this.tenantInteractorProvider = tenantInteractorProvider;
    this.gatewayProvider = gatewayProvider;
    this.resourceProvider = resourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static TenantEditViewModelFactory create(
      Provider<TenantRepository> tenantInteractorProvider,
      Provider<ResourceProvider> gatewayProvider,
      Provider<ru.quadenex.videocomfort.utility.ResourceProvider> resourceProvider,
      Provider<HouseRepository> repositoryProvider) {
    return new TenantEditViewModelFactory(tenantInteractorProvider, gatewayProvider, resourceProvider, repositoryProvider);
  }

  @Override
  public TenantEditViewModel get() {
    // A new view model is built per call; whether its dependencies are shared depends on how the
    // providers are scoped.
    return new TenantEditViewModel(tenantInteractorProvider.get(), gatewayProvider.get(), resourceProvider.get(), repositoryProvider.get());
  }
}
