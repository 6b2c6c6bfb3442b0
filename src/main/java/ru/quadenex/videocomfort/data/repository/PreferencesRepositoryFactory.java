/*
 * Dagger factory that builds FingerprintPreferenceRepository on a KeyValueStore taken from a
 * Provider.
 */
package ru.quadenex.videocomfort.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.KeyValueStore;

public final class PreferencesRepositoryFactory implements Factory<FingerprintPreferenceRepository> {
    private final Provider<KeyValueStore> configProvider;

    public PreferencesRepositoryFactory(Provider<KeyValueStore> configProvider) {
        this.configProvider = configProvider;
    }

    public static PreferencesRepositoryFactory create(Provider<KeyValueStore> configProvider) {
        return new PreferencesRepositoryFactory(configProvider);
    }

    @Override
    public FingerprintPreferenceRepository get() {
        // A new FingerprintPreferenceRepository is made on each call. Instances share state only
        // through the KeyValueStore they are given.
        return new FingerprintPreferenceRepository(configProvider.get());
    }
}
