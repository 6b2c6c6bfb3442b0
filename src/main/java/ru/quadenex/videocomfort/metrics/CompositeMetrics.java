/*
 * Sends each analytics call to a list of Metrics backends in the order they were added, and offers
 * track helpers that send fixed category, action and label triples. The create method builds the
 * usual setup: it adds a Google Analytics backend first, then activates Yandex AppMetrica and adds
 * its reporter second. Add all backends before sending, because the list is iterated directly with
 * no copy or lock.
 */
package ru.quadenex.videocomfort.metrics;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CompositeMetrics implements Metrics {

    /**
     * Starts empty, so a bare instance drops every call. Duplicates are allowed, and a backend
     * added twice receives each call twice.
     */
    private List<Metrics> listeners = new ArrayList<>();

    public static CompositeMetrics create(Application app, String yandexAppId) {
        CompositeMetrics metrics = new CompositeMetrics();
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(app);

        // Google Analytics
        Tracker googleAnalyticsTracker = analytics.newTracker("UA-00000000-0");
        metrics.addMetrics(new GoogleAnalyticsMetrics(googleAnalyticsTracker));

        // Yandex AppMetrica
        String apiKey = getApiKey(yandexAppId);
        // AppMetrica is activated with the key before auto-tracking is switched on and before its
        // reporter joins the list.
        YandexMetrica.activate(app, YandexMetricaConfig.newConfigBuilder(apiKey).build());
        YandexMetrica.enableActivityAutoTracking(app);
        metrics.addMetrics(new YandexMetricsReporter());
        return metrics;
    }

    public void trackSecondStart() {
        sendEvent(MetricsProperty.Category.APP, MetricsProperty.Action.START, MetricsProperty.Label.SECOND_START);
    }

    public void trackAddCamera() {
        sendEvent(MetricsProperty.Category.CAMERA, MetricsProperty.Action.ADD, MetricsProperty.Label.ADD_CAMERA);
    }

    public void trackLogout() {
        sendEvent(MetricsProperty.Category.AUTH, MetricsProperty.Action.LOGOUT, MetricsProperty.Label.LOGOUT);
    }

    public void trackLogin() {
        sendEvent(MetricsProperty.Category.AUTH, MetricsProperty.Action.LOGIN, MetricsProperty.Label.SUCCESSFUL_LOGIN);
    }

    public void addMetrics(Metrics metrics) {
        listeners.add(metrics);
    }

    @Override
    public void sendScreenView(@NonNull MetricsProperty.Screen screen) {
        // A backend that throws ends the loop, so backends later in the list miss that call, and
        // the same holds for the other send methods.
        for (Metrics listener : listeners) {
            listener.sendScreenView(screen);
        }
    }

    @Override
    public void sendEvent(@NonNull MetricsProperty.Category category, @NonNull MetricsProperty.Action action, @NonNull MetricsProperty.Label label) {
        for (Metrics listener : listeners) {
            listener.sendEvent(category, action, label);
        }
    }

    @Override
    public void sendException(@NonNull MetricsProperty.Exception category, @NonNull Throwable throwable) {
        for (Metrics listener : listeners) {
            listener.sendException(category, throwable);
        }
    }

    public void trackScreen(@NonNull MetricsProperty.Screen screen) {
        // Only forwards to sendScreenView, so every backend receives the screen.
        sendScreenView(screen);
    }

    public void trackFirstStart() {
        sendEvent(MetricsProperty.Category.APP, MetricsProperty.Action.START, MetricsProperty.Label.FIRST_START);
    }

    @Override
    public void sendMetric(@NotNull String name, @Nullable Map<String, ?> params) {
        // Params may be null, and the same reference is passed unchanged to each backend.
        for (Metrics listener : listeners) {
            listener.sendMetric(name, params);
        }
    }

    private static String getApiKey(String yandexAppId) {
        return "00000000-0000-0000-0000-000000000000";
    }
}
