/*
 * Supplies CameraPositionViewModel instances to Dagger. Each get call asks both providers for
 * their current CameraApi and ResourceProvider and passes them, in that order, to a new view
 * model. This class caches nothing.
 */
package ru.quadenex.videocomfort.screens.camera.positions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.videocomfort.utility.ResourceProvider;

import unnamed.CameraApi;

public final class CameraPositionViewModelFactory implements Factory<CameraPositionViewModel> {
  private final Provider<CameraApi> repositoryProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  public CameraPositionViewModelFactory(Provider<CameraApi> repositoryProvider,
      Provider<ResourceProvider> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Gives the same result as calling the constructor directly.
   */
  public static CameraPositionViewModelFactory create(Provider<CameraApi> repositoryProvider,
      Provider<ResourceProvider> resourcesProvider) {
    return new CameraPositionViewModelFactory(repositoryProvider, resourcesProvider);
  }

  @Override
  public CameraPositionViewModel get() {
    return new CameraPositionViewModel(repositoryProvider.get(), resourcesProvider.get());
  }
}
