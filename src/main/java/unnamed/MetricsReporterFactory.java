/*
 * Dagger factory that builds a new OrderMetricsTracker on every get(), taking a CompositeMetrics
 * from its provider at that moment rather than at construction.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.quadenex.videocomfort.metrics.CompositeMetrics;

public final class MetricsReporterFactory implements Factory<OrderMetricsTracker> {
  private final Provider<CompositeMetrics> metricsProvider;

  public MetricsReporterFactory(Provider<CompositeMetrics> metricsProvider) {
    this.metricsProvider = metricsProvider;
  }

  @Override
  public OrderMetricsTracker get() {
    // Nothing is cached, so two get() calls give two distinct trackers.
    return new OrderMetricsTracker(metricsProvider.get());
  }

  public static MetricsReporterFactory create(Provider<CompositeMetrics> metricsProvider) {
    return new MetricsReporterFactory(metricsProvider);
  }
}
