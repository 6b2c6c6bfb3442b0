/*
 * Supplies SearchTownViewModel instances for dependency injection by asking both providers for a
 * value on every get call and passing the two to the view model constructor; nothing is cached, so
 * each call yields a new view model.
 */
package ru.quadenex.videocomfort.screens.search.towns;

import javax.inject.Provider;

import ru.quadenex.dmh.domain.interactor.PromoInteractor;
import ru.quadenex.videocomfort.utility.ResourceProvider;

public final class SearchTownViewModelFactory implements dagger.internal.Factory<SearchTownViewModel> {
  private final Provider<PromoInteractor> interactorProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  public SearchTownViewModelFactory(Provider<PromoInteractor> interactorProvider,
      Provider<ResourceProvider> resourcesProvider) {
    this.interactorProvider = interactorProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static SearchTownViewModelFactory create(Provider<PromoInteractor> interactorProvider,
      Provider<ResourceProvider> resourcesProvider) {
    // No null checks: a null provider is stored and fails only when get uses it.
    return new SearchTownViewModelFactory(interactorProvider, resourcesProvider);
  }

  @Override
  public SearchTownViewModel get() {
    return new SearchTownViewModel(interactorProvider.get(), resourcesProvider.get());
  }
}
