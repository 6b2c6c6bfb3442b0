/*
 * Dagger factory that supplies the AppDatabase by calling AppModule.provideDatabase with a Context
 * from its provider. get() resolves the Context on every call and passes it to the static
 * provideDatabase, which rejects a null result. The factory keeps no instance of its own, so each
 * get() calls the module again.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quadenex.videocomfort.data.room.AppDatabase;

public final class DatabaseFactory implements Factory<AppDatabase> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public DatabaseFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static DatabaseFactory create(AppModule module, Provider<Context> contextProvider) {
        return new DatabaseFactory(module, contextProvider);
    }

    public static AppDatabase provideDatabase(AppModule appModule, Context context) {
        AppDatabase appDatabase = appModule.provideDatabase(context);
        // Fails with NullPointerException if the module returns null, because the binding is not
        // declared @Nullable.
        Preconditions.checkNotNull(appDatabase, "Cannot return null from a non-@Nullable @Provides method");
        return appDatabase;
    }

    @Override
    public AppDatabase get() {
        return provideDatabase(module, contextProvider.get());
    }
}
