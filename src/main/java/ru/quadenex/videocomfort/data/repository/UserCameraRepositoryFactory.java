/*
 * Dagger factory for CameraSettingsRepository. It combines the camera API repository, the user API
 * repository and the SessionState model, each held as a Provider. The constructor and create()
 * only store them, and get() resolves all three and builds the instance.
 */
package ru.quadenex.videocomfort.data.repository;

import dagger.internal.Factory;

import io.swagger.server.network.repository.UserApiRepository;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import javax.inject.Provider;

import ru.quadenex.videocomfort.model.SessionState;

public final class UserCameraRepositoryFactory implements Factory<CameraSettingsRepository> {
    private final Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider;
    private final Provider<UserApiRepository> userApiRepositoryProvider;
    /**
     * Supplies the SessionState, which goes in as the third constructor argument.
     */
    private final Provider<SessionState> modelProvider;

    public UserCameraRepositoryFactory(Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider, Provider<UserApiRepository> userApiRepositoryProvider, Provider<SessionState> modelProvider) {
        this.userCamerasApiRepositoryProvider = userCamerasApiRepositoryProvider;
        this.userApiRepositoryProvider = userApiRepositoryProvider;
        this.modelProvider = modelProvider;
    }

    /**
     * Static creator with the same parameter order as the constructor. It stores the providers and
     * resolves nothing.
     */
    public static UserCameraRepositoryFactory create(Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider, Provider<UserApiRepository> userApiRepositoryProvider, Provider<SessionState> modelProvider) {
        return new UserCameraRepositoryFactory(userCamerasApiRepositoryProvider, userApiRepositoryProvider, modelProvider);
    }

    @Override
    public CameraSettingsRepository get() {
        // Arguments go in constructor order: camera API repository, user API repository, then
        // session model. A new CameraSettingsRepository is built on each call.
        return new CameraSettingsRepository(userCamerasApiRepositoryProvider.get(), userApiRepositoryProvider.get(), modelProvider.get());
    }
}
