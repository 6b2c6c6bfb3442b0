package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module for a new okhttp3.Interceptor and keeps nothing, so any sharing depends on the
 * scope applied by the component.
 */
public final class OkHttpClientFactory implements Factory<okhttp3.Interceptor> {
  private final InterceptorModule module;

  private final Provider<AppSettings> provider;

  public OkHttpClientFactory(InterceptorModule module, Provider<AppSettings> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public okhttp3.Interceptor get() {
    return provideClient(module, provider.get());
  }

  public static OkHttpClientFactory create(InterceptorModule module, Provider<AppSettings> provider) {
    return new OkHttpClientFactory(module, provider);
  }

  /** Proxies {@link InterceptorModule#provideVcAuthInterceptor}. */
  public static okhttp3.Interceptor provideClient(InterceptorModule instance, AppSettings appSettings) {
    okhttp3.Interceptor provided = instance.provideVcAuthInterceptor(appSettings);
    // A null from the module fails here rather than at the injection site.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
