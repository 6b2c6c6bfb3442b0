/*
 * Dagger factory that turns a UserCamerasApiRepository provider into LowTrafficRepository
 * instances. The API repository is looked up only when get() runs.
 */
package ru.quadenex.videocomfort.data.repository;

import dagger.internal.Factory;

import io.swagger.server.network.repository.UserCamerasApiRepository;

import javax.inject.Provider;

public final class CameraDetailsRepositoryFactory implements Factory<LowTrafficRepository> {
    private final Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider;

    public CameraDetailsRepositoryFactory(Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider) {
        this.userCamerasApiRepositoryProvider = userCamerasApiRepositoryProvider;
    }

    /**
     * Static creator that does the same as the constructor. It stores the provider and does not
     * resolve it yet.
     */
    public static CameraDetailsRepositoryFactory create(Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider) {
        return new CameraDetailsRepositoryFactory(userCamerasApiRepositoryProvider);
    }

    @Override
    public LowTrafficRepository get() {
        // A new LowTrafficRepository is built on each call, and the provider is queried again each
        // time.
        return new LowTrafficRepository(userCamerasApiRepositoryProvider.get());
    }
}
