/*
 * Dagger factory that builds a SessionTokenStorage on top of a KeyValueStore, which it takes from
 * a Provider only when get() is called.
 */
package ru.quadenex.videocomfort.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.KeyValueStore;

public final class ConfigRepositoryFactory implements Factory<SessionTokenStorage> {
    private final Provider<KeyValueStore> configProvider;

    public ConfigRepositoryFactory(Provider<KeyValueStore> configProvider) {
        this.configProvider = configProvider;
    }

    public static ConfigRepositoryFactory create(Provider<KeyValueStore> configProvider) {
        return new ConfigRepositoryFactory(configProvider);
    }

    @Override
    public SessionTokenStorage get() {
        // Each call makes a new SessionTokenStorage. Any state it shares with other instances
        // comes only through the KeyValueStore the provider returns.
        return new SessionTokenStorage(configProvider.get());
    }
}
