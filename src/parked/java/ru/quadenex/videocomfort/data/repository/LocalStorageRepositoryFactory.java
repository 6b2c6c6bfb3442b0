package ru.quadenex.videocomfort.data.repository;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.videocomfort.data.room.AppDatabase;

import unnamed.KeyValueStore;
import unnamed.PreferencesStore;

/**
 * Builds EnvironmentRepository from a KeyValueStore, Gson, the Room AppDatabase and a
 * PreferencesStore.
 */
public final class LocalStorageRepositoryFactory implements Factory<EnvironmentRepository> {
    private final Provider<KeyValueStore> configProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<AppDatabase> databaseProvider;
    private final Provider<PreferencesStore> preferencesProvider;

    public LocalStorageRepositoryFactory(Provider<KeyValueStore> configProvider, Provider<Gson> gsonProvider, Provider<AppDatabase> databaseProvider, Provider<PreferencesStore> preferencesProvider) {
        this.configProvider = configProvider;
        this.gsonProvider = gsonProvider;
        this.databaseProvider = databaseProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static LocalStorageRepositoryFactory create(Provider<KeyValueStore> configProvider, Provider<Gson> gsonProvider, Provider<AppDatabase> databaseProvider, Provider<PreferencesStore> preferencesProvider) {
        return new LocalStorageRepositoryFactory(configProvider, gsonProvider, databaseProvider, preferencesProvider);
    }

    /**
     * Arguments follow the constructor order: store, Gson, database, preferences. Each get() makes
     * a new instance and queries every provider again.
     */
    @Override
    public EnvironmentRepository get() {
        return new EnvironmentRepository(configProvider.get(), gsonProvider.get(), databaseProvider.get(), preferencesProvider.get());
    }
}
