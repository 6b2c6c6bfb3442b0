/*
 * Dagger factory for ServerTimeRepository. It builds each instance from a UserApiRepository and
 * the SessionState model, and resolves both Providers only when get() is called.
 */
package ru.quadenex.videocomfort.data.repository;

import dagger.internal.Factory;

import io.swagger.server.network.repository.UserApiRepository;

import javax.inject.Provider;

import ru.quadenex.videocomfort.model.SessionState;

public final class UserProfileRepositoryFactory implements Factory<ServerTimeRepository> {
    private final Provider<UserApiRepository> userApiRepositoryProvider;
    private final Provider<SessionState> modelProvider;

    public UserProfileRepositoryFactory(Provider<UserApiRepository> userApiRepositoryProvider, Provider<SessionState> modelProvider) {
        this.userApiRepositoryProvider = userApiRepositoryProvider;
        this.modelProvider = modelProvider;
    }

    public static UserProfileRepositoryFactory create(Provider<UserApiRepository> userApiRepositoryProvider, Provider<SessionState> modelProvider) {
        return new UserProfileRepositoryFactory(userApiRepositoryProvider, modelProvider);
    }

    @Override
    public ServerTimeRepository get() {
        // The user API repository goes first and the session model second, as the constructor
        // expects. Each call queries both providers and returns a new instance.
        return new ServerTimeRepository(userApiRepositoryProvider.get(), modelProvider.get());
    }
}
