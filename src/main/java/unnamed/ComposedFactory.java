/*
 * Dagger factory that builds a new CameraRepositoryImpl on each get(), taking one
 * DateTimeRemoteSource and one AuthStore from its providers.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComposedFactory implements Factory<CameraRepositoryImpl> {
  private final Provider<DateTimeRemoteSource> firstProvider;

  private final Provider<AuthStore> secondProvider;

  public ComposedFactory(Provider<DateTimeRemoteSource> firstProvider,
      Provider<AuthStore> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ComposedFactory create(Provider<DateTimeRemoteSource> firstProvider,
      Provider<AuthStore> secondProvider) {
    return new ComposedFactory(firstProvider, secondProvider);
  }

  @Override
  public CameraRepositoryImpl get() {
    // The providers are read here rather than in the constructor, so each instance gets whatever
    // they supply at the moment get() is called.
    return new CameraRepositoryImpl(firstProvider.get(), secondProvider.get());
  }
}
