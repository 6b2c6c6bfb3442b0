/*
 * Dagger factory for CameraRepositoryImpl. It joins a UserCamerasApiRepository with the
 * SessionState model, both resolved lazily through their Providers. The constructor and create()
 * only store the providers, and get() does the building.
 */
package ru.quadenex.videocomfort.data.repository;

import dagger.internal.Factory;

import io.swagger.server.network.repository.UserCamerasApiRepository;

import javax.inject.Provider;

import ru.quadenex.videocomfort.model.SessionState;

public final class CameraRepositoryFactory implements Factory<CameraRepositoryImpl> {
    private final Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider;
    /**
     * Supplies the SessionState that CameraRepositoryImpl receives as its second constructor
     * argument.
     */
    private final Provider<SessionState> modelProvider;

    public CameraRepositoryFactory(Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider, Provider<SessionState> modelProvider) {
        this.userCamerasApiRepositoryProvider = userCamerasApiRepositoryProvider;
        this.modelProvider = modelProvider;
    }

    public static CameraRepositoryFactory create(Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider, Provider<SessionState> modelProvider) {
        return new CameraRepositoryFactory(userCamerasApiRepositoryProvider, modelProvider);
    }

    @Override
    public CameraRepositoryImpl get() {
        // The order is fixed by the constructor: the camera API repository first, then the session
        // model. Every call returns a new instance.
        return new CameraRepositoryImpl(userCamerasApiRepositoryProvider.get(), modelProvider.get());
    }
}
