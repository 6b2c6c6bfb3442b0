/*
 * Dagger factory that builds RtspRepository from a UserApiRepository, which it takes from a
 * Provider at get() time.
 */
package ru.quadenex.videocomfort.data.repository;

import dagger.internal.Factory;

import io.swagger.server.network.repository.UserApiRepository;

import javax.inject.Provider;

public final class RtspRepositoryFactory implements Factory<RtspRepository> {
    private final Provider<UserApiRepository> userApiRepositoryProvider;

    public RtspRepositoryFactory(Provider<UserApiRepository> userApiRepositoryProvider) {
        this.userApiRepositoryProvider = userApiRepositoryProvider;
    }

    public static RtspRepositoryFactory create(Provider<UserApiRepository> userApiRepositoryProvider) {
        return new RtspRepositoryFactory(userApiRepositoryProvider);
    }

    @Override
    public RtspRepository get() {
        // Each call queries the provider again and returns a new RtspRepository.
        return new RtspRepository(userApiRepositoryProvider.get());
    }
}
