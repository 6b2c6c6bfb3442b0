/*
 * Dagger factory that builds a CameraGroupsInteractorImpl on each get from three providers: the
 * user camera groups repository, an AuthStore and the SessionState. Each provider is asked for its
 * value only when get runs, not when the factory is constructed.
 */
package ru.quadenex.videocomfort.domain.interactor.camera;

import dagger.internal.Factory;

import io.swagger.server.network.repository.UserCameraGroupsRepository;

import javax.inject.Provider;

import ru.quadenex.videocomfort.model.SessionState;

import unnamed.AuthStore;

public final class CameraGroupInteractorFactory implements Factory<CameraGroupsInteractorImpl> {
  private final Provider<UserCameraGroupsRepository> groupsRepositoryProvider;

  private final Provider<AuthStore> cameraSourceProvider;

  /**
   * Supplies the SessionState passed as the third constructor argument.
   */
  private final Provider<SessionState> modelProvider;

  public CameraGroupInteractorFactory(
      Provider<UserCameraGroupsRepository> groupsRepositoryProvider,
      Provider<AuthStore> cameraSourceProvider,
      Provider<SessionState> modelProvider) {
    this.groupsRepositoryProvider = groupsRepositoryProvider;
    this.cameraSourceProvider = cameraSourceProvider;
    this.modelProvider = modelProvider;
  }

  public static CameraGroupInteractorFactory newInstance(
      Provider<UserCameraGroupsRepository> groupsRepositoryProvider,
      Provider<AuthStore> cameraSourceProvider,
      Provider<SessionState> modelProvider) {
    return new CameraGroupInteractorFactory(groupsRepositoryProvider, cameraSourceProvider, modelProvider);
  }

  @Override
  public CameraGroupsInteractorImpl get() {
    // Arguments reach the constructor in the order repository, AuthStore, SessionState.
    return new CameraGroupsInteractorImpl(groupsRepositoryProvider.get(), cameraSourceProvider.get(), modelProvider.get());
  }
}
