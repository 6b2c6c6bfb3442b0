/*
 * Supplies FeatureToggleStateMapper instances. Each get call builds a new mapper from the
 * FeatureToggleColors the held provider returns at that moment.
 */
package ru.quadenex.videocomfort.screens.featureToggle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureToggleItemFactory implements Factory<FeatureToggleStateMapper> {
  /**
   * The only dependency the mapper is given.
   */
  private final Provider<FeatureToggleColors> provider;

  public FeatureToggleItemFactory(Provider<FeatureToggleColors> provider) {
    this.provider = provider;
  }

  public static FeatureToggleItemFactory create(Provider<FeatureToggleColors> provider) {
    return new FeatureToggleItemFactory(provider);
  }

  @Override
  public FeatureToggleStateMapper get() {
    return new FeatureToggleStateMapper(provider.get());
  }
}
