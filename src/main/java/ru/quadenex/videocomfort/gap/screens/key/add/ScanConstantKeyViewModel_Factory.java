/*
 * A Dagger factory that produces a new ScanKeyViewModel on every get(). The view model is built
 * around the DeviceKeyInteractor that the stored provider returns at that call.
 */
package ru.quadenex.videocomfort.gap.screens.key.add;

import javax.inject.Provider;

import ru.quadenex.dmh.domain.interactor.DeviceKeyInteractor;

public final class ScanConstantKeyViewModel_Factory implements dagger.internal.Factory<ScanKeyViewModel> {
    private final Provider<DeviceKeyInteractor> interactorProvider;

    public ScanConstantKeyViewModel_Factory(Provider<DeviceKeyInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static ScanConstantKeyViewModel_Factory create(Provider<DeviceKeyInteractor> interactorProvider) {
        return new ScanConstantKeyViewModel_Factory(interactorProvider);
    }

    @Override
    public ScanKeyViewModel get() {
        // Each call creates a separate view model. The interactor is shared only if its provider
        // returns the same instance.
        return new ScanKeyViewModel(interactorProvider.get());
    }
}
