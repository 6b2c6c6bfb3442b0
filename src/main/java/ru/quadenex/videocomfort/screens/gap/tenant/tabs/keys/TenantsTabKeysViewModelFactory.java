/*
 * Builds a TenantsTabKeysViewModel for Dagger from four providers. The constructor and create only
 * store the providers. get resolves each provider once and passes the four values by position,
 * yielding a new view model on every call.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.dmh.domain.interactor.DeviceListInteractor;

import unnamed.HouseRepository;
import unnamed.ModelRepository;
import unnamed.ResourceProvider;

public final class TenantsTabKeysViewModelFactory implements Factory<TenantsTabKeysViewModel> {

    /**
     * Stored unresolved, so the dependency graph is consulted only inside get.
     */
    private final Provider<HouseRepository> keysProvider;

    private final Provider<DeviceListInteractor> interactorProvider;

    private final Provider<ModelRepository> settingsProvider;

    private final Provider<ResourceProvider> utilityProvider;

    public TenantsTabKeysViewModelFactory(Provider<HouseRepository> keysProvider, Provider<DeviceListInteractor> interactorProvider,
            Provider<ModelRepository> settingsProvider, Provider<ResourceProvider> utilityProvider) {

        this.keysProvider = keysProvider;
        this.interactorProvider = interactorProvider;
        this.settingsProvider = settingsProvider;
        this.utilityProvider = utilityProvider;
    }

    public static TenantsTabKeysViewModelFactory create(Provider<HouseRepository> keysProvider,
            Provider<DeviceListInteractor> interactorProvider, Provider<ModelRepository> settingsProvider,
            Provider<ResourceProvider> utilityProvider) {

        // Forwards its arguments to the constructor by position, so both parameter lists must keep
        // the same order.
        return new TenantsTabKeysViewModelFactory(keysProvider, interactorProvider, settingsProvider, utilityProvider);
    }

    @Override
    public TenantsTabKeysViewModel get() {
        // The order of these arguments must match the TenantsTabKeysViewModel constructor's
        // parameters.
        return new TenantsTabKeysViewModel(keysProvider.get(), interactorProvider.get(), settingsProvider.get(), utilityProvider.get());
    }
}
