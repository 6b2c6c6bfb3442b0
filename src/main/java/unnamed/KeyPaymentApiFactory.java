/*
 * Dagger factory for KeyPaymentApi. It holds five providers, and get() takes one instance from
 * each, in constructor order, and passes them to the static
 * KeyPaymentApiModule.provideKeyPaymentApi. The static provideKeyPaymentApi is the entry point for
 * callers that already hold resolved dependencies, and it rejects a null result. Nothing is
 * cached, so each get() resolves all five providers and calls the module again.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.swagger.dmh.api.KeyPaymentApi;

import javax.inject.Provider;

public final class KeyPaymentApiFactory implements Factory<KeyPaymentApi> {
    /**
     * Providers are held unresolved, so their dependencies are only obtained when get() runs.
     */
    private final Provider<ApiServiceFactory> firstProvider;
    private final Provider<OkHttpClientFactory2> secondProvider;
    private final Provider<DmhInterceptorProvider> apiSettingsProvider;
    private final Provider<SyncScheduler> SyncSchedulerProvider;
    private final Provider<ServerConfig> ServerConfigProvider;

    public KeyPaymentApiFactory(Provider<ApiServiceFactory> firstProvider, Provider<OkHttpClientFactory2> secondProvider, Provider<DmhInterceptorProvider> apiSettingsProvider,
                                Provider<SyncScheduler> SyncSchedulerProvider, Provider<ServerConfig> ServerConfigProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.apiSettingsProvider = apiSettingsProvider;
        this.SyncSchedulerProvider = SyncSchedulerProvider;
        this.ServerConfigProvider = ServerConfigProvider;
    }

    public static KeyPaymentApiFactory create(Provider<ApiServiceFactory> firstProvider, Provider<OkHttpClientFactory2> secondProvider, Provider<DmhInterceptorProvider> apiSettingsProvider,
                                              Provider<SyncScheduler> SyncSchedulerProvider, Provider<ServerConfig> ServerConfigProvider) {
        return new KeyPaymentApiFactory(firstProvider, secondProvider, apiSettingsProvider, SyncSchedulerProvider, ServerConfigProvider);
    }

    public static KeyPaymentApi provideKeyPaymentApi(ApiServiceFactory apiServiceFactory, OkHttpClientFactory2 okHttpClientFactory, DmhInterceptorProvider apiSettings,
                                                     SyncScheduler SyncScheduler, ServerConfig ServerConfig) {
        // The module method is static, so this factory needs no module instance.
        KeyPaymentApi keyPaymentApi = KeyPaymentApiModule.provideKeyPaymentApi(apiServiceFactory, okHttpClientFactory, apiSettings, SyncScheduler, ServerConfig);
        Preconditions.checkNotNull(keyPaymentApi, "Cannot return null from a non-@Nullable @Provides method");
        return keyPaymentApi;
    }

    @Override
    public KeyPaymentApi get() {
        // Argument order must match provideKeyPaymentApi's parameters: firstProvider supplies the
        // ApiServiceFactory and secondProvider the OkHttpClientFactory2.
        return provideKeyPaymentApi(firstProvider.get(), secondProvider.get(), apiSettingsProvider.get(), SyncSchedulerProvider.get(), ServerConfigProvider.get());
    }
}
