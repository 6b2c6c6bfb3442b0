/*
 * Dagger factory for CommunicationOrderKeyDao. Each get takes a DmhDatabase from the injected
 * provider and passes it to DatabaseModule.provideKeyDao. The static create and proxy methods let
 * generated code build the factory or call the module directly.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quadenex.dmh.data.persistence.DmhDatabase;

public final class DaoFactory implements Factory<CommunicationOrderKeyDao> {
    private final DatabaseModule module;

    private final Provider<DmhDatabase> databaseProvider;

    public DaoFactory(DatabaseModule module, Provider<DmhDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public CommunicationOrderKeyDao get() {
        // The database is fetched anew on each call, so whether instances are shared depends on
        // how that provider is scoped.
        return proxyProvideKeyDao(module, databaseProvider.get());
    }

    public static DaoFactory create(DatabaseModule module,
                                               Provider<DmhDatabase> databaseProvider) {
        return new DaoFactory(module, databaseProvider);
    }

    public static CommunicationOrderKeyDao proxyProvideKeyDao(DatabaseModule instance, DmhDatabase database) {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideKeyDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
