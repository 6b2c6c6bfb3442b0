/*
 * Dagger factory that builds a new ApiServiceFactory from the RetrofitFactory its provider
 * supplies, on every get call.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleDependencyFactory implements Factory<ApiServiceFactory> {
  private final Provider<RetrofitFactory> provider;

  public SingleDependencyFactory(Provider<RetrofitFactory> provider) {
    this.provider = provider;
  }

  @Override
  public ApiServiceFactory get() {
    return new ApiServiceFactory(provider.get());
  }

  public static SingleDependencyFactory create(Provider<RetrofitFactory> provider) {
    return new SingleDependencyFactory(provider);
  }
}
