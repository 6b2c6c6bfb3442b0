/*
 * Dagger factory for an OkHttp Interceptor: each get pulls a Context, a Gson and a
 * MockResponseInterceptor from their providers and passes them to
 * InterceptorModule.provideNetworkErrorInterceptor, rejecting a null result with a
 * NullPointerException. The static create and provide methods let callers build the factory or
 * call the module directly without an instance.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quadenex.videocomfort.data.network.MockResponseInterceptor;

public final class OkHttpClientFactory4 implements Factory<okhttp3.Interceptor> {
    private final InterceptorModule module;

    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<MockResponseInterceptor> networkConfigProvider;

    public OkHttpClientFactory4(InterceptorModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<MockResponseInterceptor> networkConfigProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.networkConfigProvider = networkConfigProvider;
    }

    @Override
    public okhttp3.Interceptor get() {
        // Providers are resolved on each call, not at construction, so each binding's scope
        // decides whether interceptors share those instances.
        return provideNetworkErrorInterceptor(this.module, this.contextProvider.get(), this.gsonProvider.get(), this.networkConfigProvider.get());
    }

    public static OkHttpClientFactory4 create(InterceptorModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<MockResponseInterceptor> networkConfigProvider) {
        return new OkHttpClientFactory4(module, contextProvider, gsonProvider, networkConfigProvider);
    }

    public static okhttp3.Interceptor provideNetworkErrorInterceptor(InterceptorModule instance, Context context, Gson gson, MockResponseInterceptor networkConfig) {
        return Preconditions.checkNotNull(instance.provideNetworkErrorInterceptor(context, gson, networkConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
