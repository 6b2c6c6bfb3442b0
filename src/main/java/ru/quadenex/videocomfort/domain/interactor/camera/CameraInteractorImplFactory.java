/*
 * Dagger factory that creates a new CameraInteractorImpl on each get, passing it the AuthStore
 * taken from its single provider at that call.
 */
package ru.quadenex.videocomfort.domain.interactor.camera;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.AuthStore;

public final class CameraInteractorImplFactory implements Factory<CameraInteractorImpl> {
  private final Provider<AuthStore> cameraSourceProvider;

  public CameraInteractorImplFactory(Provider<AuthStore> cameraSourceProvider) {
    this.cameraSourceProvider = cameraSourceProvider;
  }

  public static CameraInteractorImplFactory newInstance(Provider<AuthStore> cameraSourceProvider) {
    return new CameraInteractorImplFactory(cameraSourceProvider);
  }

  @Override
  public CameraInteractorImpl get() {
    // The provider is read per call, so each instance gets whatever AuthStore the provider returns
    // then.
    return new CameraInteractorImpl(cameraSourceProvider.get());
  }
}
