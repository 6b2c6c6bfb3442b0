/*
 * Dagger factory that builds a WizardDataLoader from an Android Context, which it takes from a
 * Provider only when get() runs.
 */
package ru.quadenex.videocomfort.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalizationRepositoryFactory implements Factory<WizardDataLoader> {
    private final Provider<Context> contextProvider;

    public LocalizationRepositoryFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static LocalizationRepositoryFactory create(Provider<Context> contextProvider) {
        return new LocalizationRepositoryFactory(contextProvider);
    }

    @Override
    public WizardDataLoader get() {
        // Each call resolves the Context again and returns a new WizardDataLoader.
        return new WizardDataLoader(contextProvider.get());
    }
}
