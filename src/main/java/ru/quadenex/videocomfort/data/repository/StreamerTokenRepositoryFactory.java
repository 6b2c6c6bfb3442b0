/*
 * Dagger factory for StreamerTokenRepository. It keeps a UserCamerasApiRepository provider and
 * resolves it only when get() runs.
 */
package ru.quadenex.videocomfort.data.repository;

import dagger.internal.Factory;

import io.swagger.server.network.repository.UserCamerasApiRepository;

import javax.inject.Provider;

public final class StreamerTokenRepositoryFactory implements Factory<StreamerTokenRepository> {
    private final Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider;

    public StreamerTokenRepositoryFactory(Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider) {
        this.userCamerasApiRepositoryProvider = userCamerasApiRepositoryProvider;
    }

    /**
     * Static creator that does the same as the constructor. It holds the provider without
     * resolving it.
     */
    public static StreamerTokenRepositoryFactory create(Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider) {
        return new StreamerTokenRepositoryFactory(userCamerasApiRepositoryProvider);
    }

    @Override
    public StreamerTokenRepository get() {
        // Each call builds a new StreamerTokenRepository and queries the provider again.
        return new StreamerTokenRepository(userCamerasApiRepositoryProvider.get());
    }
}
