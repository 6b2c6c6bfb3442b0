/*
 * Dagger factory that makes a CameraImageProvider from a CameraInteractor and an
 * ImageRequestFactory, each drawn from its own provider when an instance is built.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor;
import ru.quadenex.videocomfort.image.ImageRequestFactory;

public final class CameraImagePresenterFactory implements Factory<CameraImageProvider> {
  private final Provider<CameraInteractor> cameraInteractorProvider;

  private final Provider<ImageRequestFactory> imageRequestFactoryProvider;

  public CameraImagePresenterFactory(
      Provider<CameraInteractor> cameraInteractorProvider,
      Provider<ImageRequestFactory> imageRequestFactoryProvider) {
    this.cameraInteractorProvider = cameraInteractorProvider;
    this.imageRequestFactoryProvider = imageRequestFactoryProvider;
  }

  @Override
  public CameraImageProvider get() {
    // Every get builds a new CameraImageProvider and queries both providers again, so any sharing
    // comes from the scope on those providers.
    return new CameraImageProvider(
        cameraInteractorProvider.get(), imageRequestFactoryProvider.get());
  }

  /**
   * Same as the constructor; the providers are stored, not resolved.
   */
  public static CameraImagePresenterFactory create(
      Provider<CameraInteractor> cameraInteractorProvider,
      Provider<ImageRequestFactory> imageRequestFactoryProvider) {
    return new CameraImagePresenterFactory(cameraInteractorProvider, imageRequestFactoryProvider);
  }
}
