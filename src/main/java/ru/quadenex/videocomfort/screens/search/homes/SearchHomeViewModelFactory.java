/*
 * Supplies SearchHomeViewModel instances for dependency injection: it keeps four providers and,
 * each time get is called, pulls one value from every provider and passes them to the view model
 * constructor. No instance is cached here, so every get call builds a new view model.
 */
package ru.quadenex.videocomfort.screens.search.homes;

import javax.inject.Provider;

import ru.quadenex.dmh.domain.interactor.ItemsInteractor;
import ru.quadenex.dmh.domain.interactor.PromoInteractor;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.utility.ResourceProvider;

public final class SearchHomeViewModelFactory implements dagger.internal.Factory<SearchHomeViewModel> {
  private final Provider<ItemsInteractor> searchInteractorProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<PromoInteractor> townsInteractorProvider;

  private final Provider<SessionState> settingsProvider;

  public SearchHomeViewModelFactory(Provider<ItemsInteractor> searchInteractorProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<PromoInteractor> townsInteractorProvider, Provider<SessionState> settingsProvider) {
    this.searchInteractorProvider = searchInteractorProvider;
    this.resourcesProvider = resourcesProvider;
    this.townsInteractorProvider = townsInteractorProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SearchHomeViewModelFactory create(Provider<ItemsInteractor> searchInteractorProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<PromoInteractor> townsInteractorProvider, Provider<SessionState> settingsProvider) {
    // Static route to the constructor with no checks; a null provider is stored as is and only
    // fails with a NullPointerException when get calls it.
    return new SearchHomeViewModelFactory(searchInteractorProvider, resourcesProvider, townsInteractorProvider, settingsProvider);
  }

  @Override
  public SearchHomeViewModel get() {
    // Providers are asked in field order on every call, so whether separate view models share
    // dependencies depends entirely on what each provider returns.
    return new SearchHomeViewModel(searchInteractorProvider.get(), resourcesProvider.get(), townsInteractorProvider.get(), settingsProvider.get());
  }
}
