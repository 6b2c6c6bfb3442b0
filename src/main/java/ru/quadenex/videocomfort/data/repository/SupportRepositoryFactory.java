/*
 * Dagger factory that builds WebsocketTokenRepository from a UserApiRepository, which it takes
 * from a Provider only when get() is called.
 */
package ru.quadenex.videocomfort.data.repository;

import dagger.internal.Factory;

import io.swagger.server.network.repository.UserApiRepository;

import javax.inject.Provider;

public final class SupportRepositoryFactory implements Factory<WebsocketTokenRepository> {
    private final Provider<UserApiRepository> userApiRepositoryProvider;

    public SupportRepositoryFactory(Provider<UserApiRepository> userApiRepositoryProvider) {
        this.userApiRepositoryProvider = userApiRepositoryProvider;
    }

    public static SupportRepositoryFactory create(Provider<UserApiRepository> userApiRepositoryProvider) {
        return new SupportRepositoryFactory(userApiRepositoryProvider);
    }

    @Override
    public WebsocketTokenRepository get() {
        // The provider is queried again on every call, and a new WebsocketTokenRepository is
        // returned each time.
        return new WebsocketTokenRepository(userApiRepositoryProvider.get());
    }
}
