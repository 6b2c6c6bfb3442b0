/*
 * Dagger factory for FeedbackRepository. It keeps a UserApiRepository provider and resolves it
 * only when an instance is requested.
 */
package ru.quadenex.videocomfort.data.repository;

import dagger.internal.Factory;

import io.swagger.server.network.repository.UserApiRepository;

import javax.inject.Provider;

public final class FeedbackRepositoryFactory implements Factory<FeedbackRepository> {
    private final Provider<UserApiRepository> userApiRepositoryProvider;

    public FeedbackRepositoryFactory(Provider<UserApiRepository> userApiRepositoryProvider) {
        this.userApiRepositoryProvider = userApiRepositoryProvider;
    }

    /**
     * Static creator that does the same as the constructor. The provider is stored without being
     * called.
     */
    public static FeedbackRepositoryFactory create(Provider<UserApiRepository> userApiRepositoryProvider) {
        return new FeedbackRepositoryFactory(userApiRepositoryProvider);
    }

    @Override
    public FeedbackRepository get() {
        // Each call builds a new FeedbackRepository around whatever the provider returns at that
        // moment.
        return new FeedbackRepository(userApiRepositoryProvider.get());
    }
}
