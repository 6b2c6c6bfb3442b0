/*
 * Dagger factory that builds a new ClipDownloadInteractorImpl on each get, from a CameraApi3 and
 * an AuthStore taken from their providers at that call; newInstance only wraps the constructor.
 */
package ru.quadenex.videocomfort.domain.interactor.camera;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.AuthStore;
import unnamed.CameraApi3;

public final class CameraSourceInteractorFactory implements Factory<ClipDownloadInteractorImpl> {
  private final Provider<CameraApi3> repositoryProvider;

  private final Provider<AuthStore> cameraSourceProvider;

  public CameraSourceInteractorFactory(Provider<CameraApi3> repositoryProvider,
      Provider<AuthStore> cameraSourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cameraSourceProvider = cameraSourceProvider;
  }

  public static CameraSourceInteractorFactory newInstance(Provider<CameraApi3> repositoryProvider,
      Provider<AuthStore> cameraSourceProvider) {
    return new CameraSourceInteractorFactory(repositoryProvider, cameraSourceProvider);
  }

  @Override
  public ClipDownloadInteractorImpl get() {
    // The CameraApi3 goes first and the AuthStore second, matching the constructor of
    // ClipDownloadInteractorImpl.
    return new ClipDownloadInteractorImpl(repositoryProvider.get(), cameraSourceProvider.get());
  }
}
