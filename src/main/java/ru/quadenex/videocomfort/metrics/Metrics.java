/*
 * Contract for an analytics backend, covering screen views, category-action-label events,
 * exceptions, and named metrics with optional parameters. CompositeMetrics forwards each call to
 * several implementations.
 */
package ru.quadenex.videocomfort.metrics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Metrics {
    void sendScreenView(@NotNull MetricsProperty.Screen screen);

    void sendEvent(@NotNull MetricsProperty.Category category, @NotNull MetricsProperty.Action action, @NotNull MetricsProperty.Label label);

    void sendException(@NotNull MetricsProperty.Exception category, @NotNull Throwable throwable);

    void sendMetric(@NotNull String name, @Nullable Map<String, ?> params);
}
