/*
 * Dagger factory that builds an EstoreKindsRepository from a UserCamerasApiRepository and the
 * SessionState model. Both come from Providers, and neither is resolved until get() is called.
 */
package ru.quadenex.videocomfort.data.repository;

import dagger.internal.Factory;

import io.swagger.server.network.repository.UserCamerasApiRepository;

import javax.inject.Provider;

import ru.quadenex.videocomfort.model.SessionState;

public final class CameraSettingsRepositoryFactory implements Factory<EstoreKindsRepository> {
    private final Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider;
    private final Provider<SessionState> modelProvider;

    public CameraSettingsRepositoryFactory(Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider, Provider<SessionState> modelProvider) {
        this.userCamerasApiRepositoryProvider = userCamerasApiRepositoryProvider;
        this.modelProvider = modelProvider;
    }

    /**
     * Static creator used instead of the constructor. It only keeps the two providers, so nothing
     * is resolved at this point.
     */
    public static CameraSettingsRepositoryFactory create(Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider, Provider<SessionState> modelProvider) {
        return new CameraSettingsRepositoryFactory(userCamerasApiRepositoryProvider, modelProvider);
    }

    @Override
    public EstoreKindsRepository get() {
        // Resolves both providers on each call and passes them camera API repository first, then
        // session model. Each call yields a new EstoreKindsRepository.
        return new EstoreKindsRepository(userCamerasApiRepositoryProvider.get(), modelProvider.get());
    }
}
