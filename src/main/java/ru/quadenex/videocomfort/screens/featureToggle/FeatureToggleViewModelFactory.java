/*
 * Supplies FeatureToggleViewModel instances to Dagger from providers of FeatureToggleRepository,
 * FeatureToggleColors and FeatureToggleStateMapper. Each get call draws one value from each
 * provider, in constructor order, and builds a new view model. Both the view model and the mapper
 * take a FeatureToggleColors; the mapper gets it through FeatureToggleItemFactory.
 */
package ru.quadenex.videocomfort.screens.featureToggle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.videocomfort.featureToggle.FeatureToggleRepository;

public final class FeatureToggleViewModelFactory implements Factory<FeatureToggleViewModel> {
  private final Provider<FeatureToggleRepository> repositoryProvider;

  private final Provider<FeatureToggleColors> colorsProvider;

  private final Provider<FeatureToggleStateMapper> itemProvider;

  public FeatureToggleViewModelFactory(Provider<FeatureToggleRepository> repositoryProvider,
      Provider<FeatureToggleColors> colorsProvider,
      Provider<FeatureToggleStateMapper> itemProvider) {
    this.repositoryProvider = repositoryProvider;
    this.colorsProvider = colorsProvider;
    this.itemProvider = itemProvider;
  }

  public static FeatureToggleViewModelFactory create(
      Provider<FeatureToggleRepository> repositoryProvider,
      Provider<FeatureToggleColors> colorsProvider,
      Provider<FeatureToggleStateMapper> itemProvider) {
    return new FeatureToggleViewModelFactory(repositoryProvider, colorsProvider, itemProvider);
  }

  /**
   * Caches nothing and creates a new view model on every call.
   */
  @Override
  public FeatureToggleViewModel get() {
    return new FeatureToggleViewModel(repositoryProvider.get(), colorsProvider.get(), itemProvider.get());
  }
}
