/*
 * Supplies GapKeyViewViewModel instances for dependency injection. It keeps three providers and,
 * on every get(), asks each for its current instance and passes them to the view model constructor
 * in a fixed order: key interactor, items interactor, then resource provider.
 */
package ru.quadenex.videocomfort.gap.screens.key.view;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.dmh.domain.interactor.ItemsInteractor;

import unnamed.ResourceProvider;
import unnamed.GetKeyInteractor;

public final class GapKeyViewViewModelFactory implements Factory<GapKeyViewViewModel> {
  private final Provider<GetKeyInteractor> keyInteractorProvider;

  private final Provider<ItemsInteractor> domainInteractorProvider;

  private final Provider<ResourceProvider> gatewayProvider;

  public GapKeyViewViewModelFactory(Provider<GetKeyInteractor> keyInteractorProvider,
      Provider<ItemsInteractor> domainInteractorProvider,
      Provider<ResourceProvider> gatewayProvider) {
    this.keyInteractorProvider = keyInteractorProvider;
    this.domainInteractorProvider = domainInteractorProvider;
    this.gatewayProvider = gatewayProvider;
  }

  /**
   * Static shortcut equal to calling the constructor with the same three providers.
   */
  public static GapKeyViewViewModelFactory create(Provider<GetKeyInteractor> keyInteractorProvider,
      Provider<ItemsInteractor> domainInteractorProvider,
      Provider<ResourceProvider> gatewayProvider) {
    return new GapKeyViewViewModelFactory(keyInteractorProvider, domainInteractorProvider, gatewayProvider);
  }

  @Override
  public GapKeyViewViewModel get() {
    // Each call builds a new view model; whether its dependencies are shared depends on how the
    // providers are scoped.
    return new GapKeyViewViewModel(keyInteractorProvider.get(), domainInteractorProvider.get(), gatewayProvider.get());
  }
}
