/*
 * Dagger factory that supplies an OkHttp Interceptor by calling
 * InterceptorModule.provideLoggingInterceptor. Every get() call invokes the module again and
 * caches nothing.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpClientFactory implements Factory<okhttp3.Interceptor> {
    private final InterceptorModule module;

    public HttpClientFactory(InterceptorModule module) {
        this.module = module;
    }

    public static HttpClientFactory create(InterceptorModule module) {
        return new HttpClientFactory(module);
    }

    public static okhttp3.Interceptor provideHttpClient(InterceptorModule interceptorModule) {
        okhttp3.Interceptor result = interceptorModule.provideLoggingInterceptor();
        // A null interceptor from the module fails here with NullPointerException, because the
        // binding is not @Nullable.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    @Override
    public okhttp3.Interceptor get() {
        return provideHttpClient(module);
    }
}
