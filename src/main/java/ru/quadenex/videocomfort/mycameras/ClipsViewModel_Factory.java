/*
 * Dagger factory that builds ClipsViewModel from three providers: a clip download interactor, a
 * camera interactor and a Gson instance. Each get call resolves all three providers at that moment
 * and returns a new view model, so whether instances are shared depends on how the providers are
 * bound. create is a static wrapper around the constructor.
 */
package ru.quadenex.videocomfort.mycameras;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor;
import ru.quadenex.videocomfort.domain.interactor.camera.ClipDownloadInteractor;

public final class ClipsViewModel_Factory implements Factory<ClipsViewModel> {
  private final Provider<ClipDownloadInteractor> clipsInteractorProvider;
  private final Provider<CameraInteractor> cameraClipsInteractorProvider;
  private final Provider<Gson> gsonProvider;

  public ClipsViewModel_Factory(Provider<ClipDownloadInteractor> clipsInteractorProvider,
      Provider<CameraInteractor> cameraClipsInteractorProvider, Provider<Gson> gsonProvider) {
    this.clipsInteractorProvider = clipsInteractorProvider;
    this.cameraClipsInteractorProvider = cameraClipsInteractorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ClipsViewModel get() {
    // The order is download interactor, camera interactor, then Gson, which is the view model's
    // constructor order.
    return new ClipsViewModel(clipsInteractorProvider.get(), cameraClipsInteractorProvider.get(), gsonProvider
        .get());
  }

  public static ClipsViewModel_Factory create(
      Provider<ClipDownloadInteractor> clipsInteractorProvider,
      Provider<CameraInteractor> cameraClipsInteractorProvider, Provider<Gson> gsonProvider) {
    return new ClipsViewModel_Factory(clipsInteractorProvider, cameraClipsInteractorProvider,
        gsonProvider);
  }
}
