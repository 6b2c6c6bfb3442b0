/*
 * Supplies FeatureToggleColors to Dagger by constructing one from the current ResourceProvider on
 * each get call. This factory does not cache the result, so every call reads both colors from
 * resources again.
 */
package ru.quadenex.videocomfort.screens.featureToggle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.videocomfort.utility.ResourceProvider;

public final class FeatureToggleColorsFactory implements Factory<FeatureToggleColors> {
  private final Provider<ResourceProvider> resourcesProvider;

  public FeatureToggleColorsFactory(Provider<ResourceProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static FeatureToggleColorsFactory create(Provider<ResourceProvider> resourcesProvider) {
    return new FeatureToggleColorsFactory(resourcesProvider);
  }

  @Override
  public FeatureToggleColors get() {
    return new FeatureToggleColors(resourcesProvider.get());
  }
}
