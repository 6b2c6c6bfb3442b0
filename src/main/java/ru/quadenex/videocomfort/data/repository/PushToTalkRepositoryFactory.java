/*
 * Dagger factory for PushToTalkRepository. It keeps a UserCamerasApiRepository provider and
 * resolves it only when get() runs.
 */
package ru.quadenex.videocomfort.data.repository;

import dagger.internal.Factory;

import io.swagger.server.network.repository.UserCamerasApiRepository;

import javax.inject.Provider;

public final class PushToTalkRepositoryFactory implements Factory<PushToTalkRepository> {
    private final Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider;

    public PushToTalkRepositoryFactory(Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider) {
        this.userCamerasApiRepositoryProvider = userCamerasApiRepositoryProvider;
    }

    /**
     * Static creator that does the same as the constructor. The provider is stored without being
     * called.
     */
    public static PushToTalkRepositoryFactory create(Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider) {
        return new PushToTalkRepositoryFactory(userCamerasApiRepositoryProvider);
    }

    @Override
    public PushToTalkRepository get() {
        // Each call builds a new PushToTalkRepository around whatever the provider returns at that
        // moment.
        return new PushToTalkRepository(userCamerasApiRepositoryProvider.get());
    }
}
