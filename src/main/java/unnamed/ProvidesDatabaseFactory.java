/*
 * Dagger factory that supplies a FlatDao by passing a DmhDatabase from its provider to
 * ManageApiModule.provideFlatDao. It fails fast if that method returns null.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.quadenex.dmh.data.persistence.DmhDatabase;

public final class ProvidesDatabaseFactory implements Factory<FlatDao> {
  private final ManageApiModule module;

  private final Provider<DmhDatabase> databaseProvider;

  public ProvidesDatabaseFactory(ManageApiModule module,
      Provider<DmhDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FlatDao get() {
    // The database is taken from the provider on every get(), and the FlatDao is not cached here.
    return provideDatabase(module, databaseProvider.get());
  }

  public static ProvidesDatabaseFactory create(ManageApiModule module,
      Provider<DmhDatabase> databaseProvider) {
    return new ProvidesDatabaseFactory(module, databaseProvider);
  }

  /**
   * Callable without a factory instance; a null result from provideFlatDao throws
   * NullPointerException with the message shown, so callers never receive null.
   */
  public static FlatDao provideDatabase(ManageApiModule instance, DmhDatabase database) {
    return Preconditions.checkNotNull(instance.provideFlatDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
