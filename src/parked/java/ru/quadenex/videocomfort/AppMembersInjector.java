package ru.quadenex.videocomfort;

import dagger.android.DispatchingAndroidInjector;
import dagger.b;

import okhttp3.y;

import ru.quadenex.videocomfort.metrics.CompositeMetrics;

/**
 * Static setters that store each given object directly in the matching App field.
 */
public final class AppMembersInjector implements b<App> {
    public static void injectAndroidInjector(App instance,
            DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectMetrics(App instance, CompositeMetrics metrics) {
        instance.metrics = metrics;
    }

    public static void injectChucker(App instance, com.chuckerteam.chucker.api.b chuckerCollector) {
        instance.chuckerCollector = chuckerCollector;
    }

    public static void injectOkHttp(App instance, y screenShotOkHttpClient) {
        instance.screenShotOkHttpClient = screenShotOkHttpClient;
    }
}
