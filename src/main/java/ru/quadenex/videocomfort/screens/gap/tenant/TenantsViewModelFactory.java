/*
 * Dagger factory that creates a new TenantsViewModel on each get call from the HouseRepository and
 * ResourceProvider given by its two providers. They are passed in that order to the view model's
 * constructor. This ResourceProvider is imported from the unnamed package, not the utility one the
 * feedback texts use. create only wraps the constructor.
 */
package ru.quadenex.videocomfort.screens.gap.tenant;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.HouseRepository;
import unnamed.ResourceProvider;

public final class TenantsViewModelFactory implements Factory<TenantsViewModel> {
    private final Provider<HouseRepository> repositoryProvider;
    private final Provider<ResourceProvider> filterProvider;

    public TenantsViewModelFactory(Provider<HouseRepository> provider, Provider<ResourceProvider> provider2) {
        this.repositoryProvider = provider;
        this.filterProvider = provider2;
    }

    public static TenantsViewModelFactory create(Provider<HouseRepository> provider, Provider<ResourceProvider> provider2) {
        return new TenantsViewModelFactory(provider, provider2);
    }

    @Override
    public TenantsViewModel get() {
        return new TenantsViewModel(this.repositoryProvider.get(), this.filterProvider.get());
    }
}
