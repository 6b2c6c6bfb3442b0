package ru.quadenex.videocomfort.data.repository;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.videocomfort.data.room.AppDatabase;

import unnamed.EnvironmentSource;
import unnamed.KeyValueStore;

/**
 * Builds EnvironmentRepository from a KeyValueStore, Gson, the Room AppDatabase and the built-in
 * environments (EnvironmentSource).
 */
public final class LocalStorageRepositoryFactory implements Factory<EnvironmentRepository> {
    private final Provider<KeyValueStore> configProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<AppDatabase> databaseProvider;
    private final Provider<EnvironmentSource> preferencesProvider;

    public LocalStorageRepositoryFactory(Provider<KeyValueStore> configProvider, Provider<Gson> gsonProvider, Provider<AppDatabase> databaseProvider, Provider<EnvironmentSource> preferencesProvider) {
        this.configProvider = configProvider;
        this.gsonProvider = gsonProvider;
        this.databaseProvider = databaseProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static LocalStorageRepositoryFactory create(Provider<KeyValueStore> configProvider, Provider<Gson> gsonProvider, Provider<AppDatabase> databaseProvider, Provider<EnvironmentSource> preferencesProvider) {
        return new LocalStorageRepositoryFactory(configProvider, gsonProvider, databaseProvider, preferencesProvider);
    }

    /**
     * Arguments follow the constructor order: store, Gson, database, built-in environments. Each get() makes
     * a new instance and queries every provider again.
     */
    @Override
    public EnvironmentRepository get() {
        return new EnvironmentRepository(configProvider.get(), gsonProvider.get(), databaseProvider.get(), preferencesProvider.get());
    }
}
