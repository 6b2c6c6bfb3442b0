/*
 * A Dagger factory that creates a new GapKeyRegisterViewModel on each get(). It pulls a
 * DeviceKeyInteractor, a ResourceProvider, an OrderMetricsTracker and a FlatRepository from their
 * stored providers at that moment. create() is a static shorthand for the constructor, and both
 * keep the providers as given. Because nothing is cached here, instances share dependencies only
 * as far as the providers return the same objects.
 */
package ru.quadenex.videocomfort.gap.screens.key.register;

import javax.inject.Provider;

import ru.quadenex.dmh.domain.interactor.DeviceKeyInteractor;
import ru.quadenex.videocomfort.utility.ResourceProvider;

import unnamed.FlatRepository;
import unnamed.OrderMetricsTracker;

public final class GapKeyRegisterViewModel_Factory implements dagger.internal.Factory<GapKeyRegisterViewModel> {
    private final Provider<DeviceKeyInteractor> interactorProvider;
    /**
     * Holds the ResourceProvider source, and is passed second to the view model.
     */
    private final Provider<ResourceProvider> utilityProvider;
    private final Provider<OrderMetricsTracker> orderMetricsTrackerProvider;
    private final Provider<FlatRepository> flatRepositoryProvider;

    public GapKeyRegisterViewModel_Factory(Provider<DeviceKeyInteractor> interactorProvider, Provider<ResourceProvider> utilityProvider, Provider<OrderMetricsTracker> orderMetricsTrackerProvider, Provider<FlatRepository> flatRepositoryProvider) {
        this.interactorProvider = interactorProvider;
        this.utilityProvider = utilityProvider;
        this.orderMetricsTrackerProvider = orderMetricsTrackerProvider;
        this.flatRepositoryProvider = flatRepositoryProvider;
    }

    /**
     * Same parameter order as the constructor, which in turn matches the argument order in get().
     */
    public static GapKeyRegisterViewModel_Factory create(Provider<DeviceKeyInteractor> interactorProvider, Provider<ResourceProvider> utilityProvider, Provider<OrderMetricsTracker> orderMetricsTrackerProvider, Provider<FlatRepository> flatRepositoryProvider) {
        return new GapKeyRegisterViewModel_Factory(interactorProvider, utilityProvider, orderMetricsTrackerProvider, flatRepositoryProvider);
    }

    @Override
    public GapKeyRegisterViewModel get() {
        // The four providers are queried in parameter order on every call, so each dependency is
        // resolved again for each view model.
        return new GapKeyRegisterViewModel(interactorProvider.get(), utilityProvider.get(), orderMetricsTrackerProvider.get(), flatRepositoryProvider.get());
    }
}
