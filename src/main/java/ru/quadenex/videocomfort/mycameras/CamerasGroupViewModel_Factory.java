/*
 * Dagger factory that builds a CamerasGroupViewModel from a session state provider and a camera
 * group interactor provider. Each get call asks both providers again and returns a new view model,
 * and create is a static shortcut for the constructor.
 */
package ru.quadenex.videocomfort.mycameras;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.videocomfort.domain.interactor.camera.CameraGroupInteractor;
import ru.quadenex.videocomfort.model.SessionState;

public final class CamerasGroupViewModel_Factory implements Factory<CamerasGroupViewModel> {
  private final Provider<SessionState> cameraStoreProvider;
  private final Provider<CameraGroupInteractor> camerasInteractorProvider;

  public CamerasGroupViewModel_Factory(Provider<SessionState> cameraStoreProvider,
      Provider<CameraGroupInteractor> camerasInteractorProvider) {
    this.cameraStoreProvider = cameraStoreProvider;
    this.camerasInteractorProvider = camerasInteractorProvider;
  }

  @Override
  public CamerasGroupViewModel get() {
    // Arguments go in the view model's constructor order: session state first, then the
    // interactor.
    return new CamerasGroupViewModel(cameraStoreProvider.get(), camerasInteractorProvider.get());
  }

  public static CamerasGroupViewModel_Factory create(
      Provider<SessionState> cameraStoreProvider,
      Provider<CameraGroupInteractor> camerasInteractorProvider) {
    return new CamerasGroupViewModel_Factory(cameraStoreProvider, camerasInteractorProvider);
  }
}
