/*
 * Dagger factory that builds a BookmarkRepositoryImpl from an AuthStore and a ProfileStore.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyPairFactory implements Factory<BookmarkRepositoryImpl> {
  private final Provider<AuthStore> providerA;

  private final Provider<ProfileStore> providerB;

  public DependencyPairFactory(Provider<AuthStore> providerA, Provider<ProfileStore> providerB) {
    this.providerA = providerA;
    this.providerB = providerB;
  }

  /**
   * Each call asks both providers again, AuthStore first, and constructs a new repository; any
   * reuse depends only on what the providers return.
   */
  @Override
  public BookmarkRepositoryImpl get() {
    return new BookmarkRepositoryImpl(providerA.get(), providerB.get());
  }

  public static DependencyPairFactory create(
      Provider<AuthStore> providerA, Provider<ProfileStore> providerB) {
    return new DependencyPairFactory(providerA, providerB);
  }
}
