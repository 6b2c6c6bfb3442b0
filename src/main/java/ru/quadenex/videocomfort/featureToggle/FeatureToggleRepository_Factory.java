/*
 * A Dagger factory that constructs a new FeatureToggleRepository on every get(). It hands the
 * repository whatever PermanentPreferences the stored provider supplies at that call.
 */
package ru.quadenex.videocomfort.featureToggle;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.PermanentPreferences;

public final class FeatureToggleRepository_Factory implements Factory<FeatureToggleRepository> {
    private final Provider<PermanentPreferences> repositoryProvider;

    public FeatureToggleRepository_Factory(Provider<PermanentPreferences> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static FeatureToggleRepository_Factory create(Provider<PermanentPreferences> repositoryProvider) {
        return new FeatureToggleRepository_Factory(repositoryProvider);
    }

    @Override
    public FeatureToggleRepository get() {
        // No caching. Each call makes a new repository, and any sharing of the preferences comes
        // from the provider.
        return new FeatureToggleRepository(repositoryProvider.get());
    }
}
