/*
 * Creates a new CreateClipViewModel on every get. Each call takes a value from each of its three
 * providers and passes them in constructor order: the clip download interactor, the
 * FragmentsSource, then Gson. The static create method only wraps the constructor.
 */
package ru.quadenex.videocomfort.mycameras;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.videocomfort.domain.interactor.camera.ClipDownloadInteractor;

import unnamed.FragmentsSource;

public final class CreateClipViewModel_Factory implements Factory<CreateClipViewModel> {
  private final Provider<ClipDownloadInteractor> cameraInteractorProvider;

  private final Provider<FragmentsSource> schedulerProvider;

  private final Provider<Gson> gsonProvider;

  public CreateClipViewModel_Factory(Provider<ClipDownloadInteractor> cameraInteractorProvider,
      Provider<FragmentsSource> schedulerProvider, Provider<Gson> gsonProvider) {
    this.cameraInteractorProvider = cameraInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CreateClipViewModel get() {
    // Providers are queried here on each get, not when the factory is built. Whether two view
    // models share a dependency depends on how each provider is scoped.
    return new CreateClipViewModel(cameraInteractorProvider.get(), schedulerProvider.get(), gsonProvider.get());
  }

  public static CreateClipViewModel_Factory create(
      Provider<ClipDownloadInteractor> cameraInteractorProvider,
      Provider<FragmentsSource> schedulerProvider, Provider<Gson> gsonProvider) {
    return new CreateClipViewModel_Factory(cameraInteractorProvider, schedulerProvider, gsonProvider);
  }
}
