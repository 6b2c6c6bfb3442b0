/*
 * Dagger factory that builds FragmentsRepositoryImpl from a UserCamerasApiRepository, which it
 * takes from a Provider at get() time.
 */
package ru.quadenex.videocomfort.data.repository;

import dagger.internal.Factory;

import io.swagger.server.network.repository.UserCamerasApiRepository;

import javax.inject.Provider;

public final class FragmentsRepositoryFactory implements Factory<FragmentsRepositoryImpl> {
    private final Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider;

    public FragmentsRepositoryFactory(Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider) {
        this.userCamerasApiRepositoryProvider = userCamerasApiRepositoryProvider;
    }

    /**
     * Static creator that does the same as the constructor. It only keeps the provider.
     */
    public static FragmentsRepositoryFactory create(Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider) {
        return new FragmentsRepositoryFactory(userCamerasApiRepositoryProvider);
    }

    @Override
    public FragmentsRepositoryImpl get() {
        // The provider is queried again on each call, and a new FragmentsRepositoryImpl is
        // returned every time.
        return new FragmentsRepositoryImpl(userCamerasApiRepositoryProvider.get());
    }
}
