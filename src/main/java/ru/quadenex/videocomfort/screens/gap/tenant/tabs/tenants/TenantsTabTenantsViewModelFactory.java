/*
 * Builds TenantsTabTenantsViewModel for dependency injection. It keeps providers for a
 * SearchInteractor, a ResourceProvider and a SessionState, and resolves them only when a view
 * model is requested.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.tenants;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.dmh.domain.interactor.SearchInteractor;
import ru.quadenex.videocomfort.model.SessionState;

import unnamed.ResourceProvider;

public final class TenantsTabTenantsViewModelFactory implements Factory<TenantsTabTenantsViewModel> {
    private final Provider<SearchInteractor> interactorProvider;
    /**
     * Supplies the ResourceProvider, which is the second argument handed to the view model.
     */
    private final Provider<ResourceProvider> tenantProvider;
    private final Provider<SessionState> settingsProvider;

    public TenantsTabTenantsViewModelFactory(Provider<SearchInteractor> interactorProvider, Provider<ResourceProvider> tenantProvider, Provider<SessionState> settingsProvider) {
        this.interactorProvider = interactorProvider;
        this.tenantProvider = tenantProvider;
        this.settingsProvider = settingsProvider;
    }

    public static TenantsTabTenantsViewModelFactory create(Provider<SearchInteractor> provider, Provider<ResourceProvider> provider1, Provider<SessionState> provider2) {
        return new TenantsTabTenantsViewModelFactory(provider, provider1, provider2);
    }

    @Override
    public TenantsTabTenantsViewModel get() {
        // Each call builds a new view model and pulls one value from each provider, in the order
        // search interactor, resource provider, session state. This order must match the
        // constructor's parameters.
        return new TenantsTabTenantsViewModel(interactorProvider.get(), tenantProvider.get(), settingsProvider.get());
    }
}
