/*
 * Builds a CameraSettingsRepository2 for the dependency graph out of three providers: the camera
 * interactor, a CameraSettingsLoader and a CameraSettingsRepository. The providers are stored and
 * are asked for a value only when get runs, so each get call builds a new repository from whatever
 * the providers hand out at that moment.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor;

public final class CameraPresenterFactory implements Factory<CameraSettingsRepository2> {
    private final Provider<CameraInteractor> cameraInteractor2;
    private final Provider<CameraSettingsLoader> settingsStore;
    private final Provider<CameraSettingsRepository> connectionStore;

    public CameraPresenterFactory(Provider<CameraInteractor> cameraInteractor,
                                  Provider<CameraSettingsLoader> settingsStore,
                                  Provider<CameraSettingsRepository> connectionStore) {
        this.cameraInteractor2 = cameraInteractor;
        this.settingsStore = settingsStore;
        this.connectionStore = connectionStore;
    }

    @Override
    public CameraSettingsRepository2 get() {
        // Argument order matters here: the constructor takes the interactor first, then the
        // loader, then the repository.
        return new CameraSettingsRepository2(cameraInteractor2.get(), settingsStore.get(), connectionStore.get());
    }

    /**
     * Static shortcut for the constructor, taking the same three providers in the same order.
     */
    public static CameraPresenterFactory create(Provider<CameraInteractor> cameraInteractor,
                                                Provider<CameraSettingsLoader> settingsStore,
                                                Provider<CameraSettingsRepository> connectionStore) {
        return new CameraPresenterFactory(cameraInteractor,
                settingsStore,
                connectionStore);
    }

}
