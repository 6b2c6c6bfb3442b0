/*
 * Turns Metrics calls into Google Analytics hits on one Tracker: screen views, events built from
 * the string values of category, action and label, and exceptions described by the exception
 * value.
 */
package ru.quadenex.videocomfort.metrics;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GoogleAnalyticsMetrics implements Metrics {
    private final Tracker tracker;

    public GoogleAnalyticsMetrics(@NotNull Tracker tracker) {
        this.tracker = tracker;
        // As a side effect, this switches on automatic activity tracking on the passed tracker,
        // which affects every user of that same tracker.
        this.tracker.enableAutoActivityTracking(true);
    }

    @Override
    public void sendScreenView(@NotNull MetricsProperty.Screen screen) {
        Tracker tracker = this.tracker;
        // The screen name is set on the tracker itself before the screen-view hit is sent, so it
        // stays set for hits sent afterwards.
        tracker.setScreenName(screen.value());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void sendEvent(@NotNull MetricsProperty.Category category, @NotNull MetricsProperty.Action action, @NotNull MetricsProperty.Label label) {
        this.tracker.send(new HitBuilders.EventBuilder(category.value(), action.value()).setLabel(label.value()).build());
    }

    @Override
    public void sendException(@NotNull MetricsProperty.Exception exception, @NotNull Throwable throwable) {
        this.tracker.send(new HitBuilders.ExceptionBuilder().setDescription(exception.value()).build());
    }

    @Override
    public void sendMetric(@NotNull String name, @Nullable Map<String, ?> params) {
    }
}
