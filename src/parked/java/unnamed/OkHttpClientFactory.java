package unnamed;

import unnamed.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module for a new okhttp3.v and keeps nothing, so any sharing depends on the
 * scope applied by the component.
 */
public final class OkHttpClientFactory implements Factory<okhttp3.v> {
  private final NetworkModule module;

  private final Provider<AppSettings> provider;

  public OkHttpClientFactory(NetworkModule module, Provider<AppSettings> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public okhttp3.v get() {
    return provideClient(module, provider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module, Provider<AppSettings> provider) {
    return new OkHttpClientFactory(module, provider);
  }

  /** Proxies {@link NetworkModule#provideVcAuthInterceptor}. */
  public static okhttp3.v provideClient(NetworkModule instance, AppSettings appSettings) {
    okhttp3.v provided = instance.provideVcAuthInterceptor(appSettings);
    // A null from the module fails here rather than at the injection site.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
