/*
 * Supplies an OkHttpClient to the dependency graph. It takes one interceptor from the logging
 * provider and one from the chuck provider and passes both to NetworkModule's static client
 * builder. Each get call asks both providers for an interceptor and builds a new client from them.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OkHttpClientFactory3 implements Factory<okhttp3.OkHttpClient> {
    private final NetworkModule module;

    private final Provider<okhttp3.Interceptor> loggingInterceptorProvider;

    private final Provider<okhttp3.Interceptor> chuckInterceptorProvider;

    public OkHttpClientFactory3(NetworkModule module, Provider<okhttp3.Interceptor> loggingInterceptorProvider,
                                Provider<okhttp3.Interceptor> chuckInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.chuckInterceptorProvider = chuckInterceptorProvider;
    }

    @Override
    public okhttp3.OkHttpClient get() {
        // Both providers are read on every call, so the interceptor instances follow whatever
        // scoping those providers have.
        return provideOkHttpClient(module, loggingInterceptorProvider.get(), chuckInterceptorProvider.get());
    }

    public static OkHttpClientFactory3 create(NetworkModule module, Provider<okhttp3.Interceptor> loggingInterceptorProvider,
                                              Provider<okhttp3.Interceptor> chuckInterceptorProvider) {
        return new OkHttpClientFactory3(module, loggingInterceptorProvider, chuckInterceptorProvider);
    }

    public static okhttp3.OkHttpClient provideOkHttpClient(NetworkModule instance, okhttp3.Interceptor loggingInterceptor,
                                                           okhttp3.Interceptor chuckInterceptor) {
        // checkNotNull turns a null client from the module into an immediate failure with a clear
        // message, rather than injecting null.
        return Preconditions.checkNotNull(NetworkModule.provideOkHttpClient(loggingInterceptor, chuckInterceptor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
