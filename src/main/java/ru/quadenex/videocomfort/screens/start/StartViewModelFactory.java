/*
 * Dagger factory for StartViewModel that holds providers for the mobile version interactor and the
 * composite metrics. Each get() pulls one value from each provider and passes them to the
 * constructor in that order, returning a new view model per call.
 */
package ru.quadenex.videocomfort.screens.start;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.videocomfort.domain.interactor.version.MobileVersionInteractor;
import ru.quadenex.videocomfort.metrics.CompositeMetrics;

public final class StartViewModelFactory implements Factory<StartViewModel> {
  private final Provider<MobileVersionInteractor> mobileVersionProvider;

  private final Provider<CompositeMetrics> metricsProvider;

  public StartViewModelFactory(Provider<MobileVersionInteractor> mobileVersionProvider,
      Provider<CompositeMetrics> metricsProvider) {
    this.mobileVersionProvider = mobileVersionProvider;
    this.metricsProvider = metricsProvider;
  }

  public static StartViewModelFactory create(
      Provider<MobileVersionInteractor> mobileVersionProvider,
      Provider<CompositeMetrics> metricsProvider) {
    return new StartViewModelFactory(mobileVersionProvider, metricsProvider);
  }

  @Override
  public StartViewModel get() {
    // Dependencies are requested on every call, not cached, so whether they are shared is decided
    // by the providers themselves.
    return new StartViewModel(mobileVersionProvider.get(), metricsProvider.get());
  }
}
