/*
 * Creates a new MyCamerasViewModel on every get, taking one value from each of four providers. The
 * values are passed in constructor order: session state, clip download interactor, camera group
 * interactor, then camera repository. The provider field names do not match their types, so the
 * constructor order is what matters when changing this code. The static create method only wraps
 * the constructor.
 */
package ru.quadenex.videocomfort.mycameras;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.videocomfort.domain.interactor.camera.CameraGroupInteractor;
import ru.quadenex.videocomfort.domain.interactor.camera.ClipDownloadInteractor;
import ru.quadenex.videocomfort.model.SessionState;

import unnamed.CameraRepository;

public final class MyCamerasViewModel_Factory implements Factory<MyCamerasViewModel> {
  private final Provider<SessionState> preferencesProvider;

  private final Provider<ClipDownloadInteractor> cameraInteractorProvider;

  private final Provider<CameraGroupInteractor> addCameraProvider;

  private final Provider<CameraRepository> routerProvider;

  public MyCamerasViewModel_Factory(Provider<SessionState> preferencesProvider,
      Provider<ClipDownloadInteractor> cameraInteractorProvider,
      Provider<CameraGroupInteractor> addCameraProvider,
      Provider<CameraRepository> routerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.cameraInteractorProvider = cameraInteractorProvider;
    this.addCameraProvider = addCameraProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public MyCamerasViewModel get() {
    // Providers are queried at each get, not when the factory is built, so how each provider is
    // scoped decides whether view models share a value.
    return new MyCamerasViewModel(preferencesProvider.get(), cameraInteractorProvider.get(), addCameraProvider.get(), routerProvider.get());
  }

  public static MyCamerasViewModel_Factory create(
      Provider<SessionState> preferencesProvider,
      Provider<ClipDownloadInteractor> cameraInteractorProvider,
      Provider<CameraGroupInteractor> addCameraProvider,
      Provider<CameraRepository> routerProvider) {
    return new MyCamerasViewModel_Factory(preferencesProvider, cameraInteractorProvider, addCameraProvider, routerProvider);
  }
}
