/*
 * Dagger factory that produces EstoreEventsRepository instances from a lazily resolved
 * UserCamerasApiRepository.
 */
package ru.quadenex.videocomfort.data.repository;

import dagger.internal.Factory;

import io.swagger.server.network.repository.UserCamerasApiRepository;

import javax.inject.Provider;

public final class CameraSyncRepositoryFactory implements Factory<EstoreEventsRepository> {
    private final Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider;

    public CameraSyncRepositoryFactory(Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider) {
        this.userCamerasApiRepositoryProvider = userCamerasApiRepositoryProvider;
    }

    /**
     * Static creator that does the same as the constructor. It holds the provider without calling
     * it.
     */
    public static CameraSyncRepositoryFactory create(Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider) {
        return new CameraSyncRepositoryFactory(userCamerasApiRepositoryProvider);
    }

    @Override
    public EstoreEventsRepository get() {
        // Each call builds a new EstoreEventsRepository and queries the provider again, so the
        // factory keeps nothing between calls.
        return new EstoreEventsRepository(userCamerasApiRepositoryProvider.get());
    }
}
