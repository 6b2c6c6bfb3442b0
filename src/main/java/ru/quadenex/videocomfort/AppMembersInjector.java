/*
 * Dagger members injector for App: it holds one Provider per injected field and, when
 * injectMembers runs, pulls a value from each provider and writes it straight into the matching
 * App field. The static inject methods let component code set a single field without a full
 * injection pass.
 */
package ru.quadenex.videocomfort;

import dagger.android.DispatchingAndroidInjector;
import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.quadenex.videocomfort.metrics.CompositeMetrics;

public final class AppMembersInjector implements MembersInjector<App> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<CompositeMetrics> metricsProvider;
    private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;
    private final Provider<OkHttpClient> screenShotOkHttpClientProvider;

    public AppMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<CompositeMetrics> metricsProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider, Provider<OkHttpClient> screenShotOkHttpClientProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.metricsProvider = metricsProvider;
        this.chuckerCollectorProvider = chuckerCollectorProvider;
        this.screenShotOkHttpClientProvider = screenShotOkHttpClientProvider;
    }

    /**
     * Fields are written in the order android injector, metrics, Chucker collector, then the
     * screenshot OkHttpClient; each Provider.get() is called once per injection, so whether the
     * same object is shared is decided by the provider, not here.
     */
    @Override
    public void injectMembers(App instance) {
        injectAndroidInjector(instance, androidInjectorProvider.get());
        injectMetrics(instance, metricsProvider.get());
        injectChucker(instance, chuckerCollectorProvider.get());
        injectOkHttp(instance, screenShotOkHttpClientProvider.get());
    }

    public static void injectAndroidInjector(App instance,
            DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectMetrics(App instance, CompositeMetrics metrics) {
        instance.metrics = metrics;
    }

    public static void injectChucker(App instance, com.chuckerteam.chucker.api.ChuckerCollector chuckerCollector) {
        instance.chuckerCollector = chuckerCollector;
    }

    /**
     * Writes the package-visible field directly, so App's field must stay non-private for this to
     * compile.
     */
    public static void injectOkHttp(App instance, OkHttpClient screenShotOkHttpClient) {
        instance.screenShotOkHttpClient = screenShotOkHttpClient;
    }
}
