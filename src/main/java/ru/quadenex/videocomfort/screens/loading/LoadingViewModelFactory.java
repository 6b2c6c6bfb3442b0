/*
 * Builds LoadingViewModel for dependency injection from providers of a ServerConfig, a
 * LoadingSource and a CameraListener. The providers are stored at construction and read only
 * inside get().
 */
package ru.quadenex.videocomfort.screens.loading;

import javax.inject.Provider;

import unnamed.CameraListener;
import unnamed.LoadingSource;
import unnamed.ServerConfig;

public final class LoadingViewModelFactory implements dagger.internal.Factory<LoadingViewModel> {
    private final Provider<ServerConfig> repositoryProvider;
    private final Provider<LoadingSource> interactorProvider;
    /**
     * Supplies the CameraListener, which is the third argument handed to the view model.
     */
    private final Provider<CameraListener> preferencesProvider;

    public LoadingViewModelFactory(Provider<ServerConfig> repositoryProvider, Provider<LoadingSource> interactorProvider, Provider<CameraListener> preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static LoadingViewModelFactory create(Provider<ServerConfig> provider, Provider<LoadingSource> provider1, Provider<CameraListener> provider2) {
        return new LoadingViewModelFactory(provider, provider1, provider2);
    }

    @Override
    public LoadingViewModel get() {
        // Each call creates a new view model, asking the providers in field order, which matches
        // the constructor's parameter order.
        return new LoadingViewModel(repositoryProvider.get(), interactorProvider.get(), preferencesProvider.get());
    }
}
