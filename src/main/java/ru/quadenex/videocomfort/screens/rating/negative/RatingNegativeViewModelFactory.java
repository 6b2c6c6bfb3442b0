/*
 * Builds RatingNegativeViewModel for dependency injection from a single ChannelUseCase provider.
 */
package ru.quadenex.videocomfort.screens.rating.negative;

import javax.inject.Provider;

import unnamed.ChannelUseCase;

public final class RatingNegativeViewModelFactory implements dagger.internal.Factory<RatingNegativeViewModel> {
  private final Provider<ChannelUseCase> interactorProvider;

  public RatingNegativeViewModelFactory(Provider<ChannelUseCase> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static RatingNegativeViewModelFactory create(Provider<ChannelUseCase> interactorProvider) {
    return new RatingNegativeViewModelFactory(interactorProvider);
  }

  @Override
  public RatingNegativeViewModel get() {
    // The provider is asked on every call, so each view model gets whatever the binding supplies
    // at that moment.
    return new RatingNegativeViewModel(interactorProvider.get());
  }
}
