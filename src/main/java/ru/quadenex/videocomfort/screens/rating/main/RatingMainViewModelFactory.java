/*
 * Builds RatingMainViewModel for dependency injection from an AppRatingStore provider and a
 * ChannelUseCase provider. Both are kept in fields until get() runs.
 */
package ru.quadenex.videocomfort.screens.rating.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.AppRatingStore;
import unnamed.ChannelUseCase;

public final class RatingMainViewModelFactory implements Factory<RatingMainViewModel> {
  private final Provider<AppRatingStore> repositoryProvider;

  private final Provider<ChannelUseCase> interactorProvider;

  public RatingMainViewModelFactory(Provider<AppRatingStore> repositoryProvider,
      Provider<ChannelUseCase> interactorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
  }

  public static RatingMainViewModelFactory create(Provider<AppRatingStore> repositoryProvider,
      Provider<ChannelUseCase> interactorProvider) {
    return new RatingMainViewModelFactory(repositoryProvider, interactorProvider);
  }

  @Override
  public RatingMainViewModel get() {
    // Each call creates a new view model and asks both providers at that moment, store first, in
    // the constructor's parameter order.
    return new RatingMainViewModel(repositoryProvider.get(), interactorProvider.get());
  }
}
