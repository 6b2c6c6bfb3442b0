/*
 * Dagger factory for UserRepositoryImpl. It builds each instance from a UserApiRepository and a
 * SessionState, and resolves both Providers only when get() is called.
 */
package ru.quadenex.videocomfort.data.repository;

import dagger.internal.Factory;

import io.swagger.server.network.repository.UserApiRepository;

import javax.inject.Provider;

import ru.quadenex.videocomfort.model.SessionState;

public final class UserRepositoryFactory implements Factory<UserRepositoryImpl> {
    private final Provider<UserApiRepository> userApiRepositoryProvider;
    /**
     * Supplies the SessionState. Its type is the same as the modelProvider fields in the sibling
     * factories, only the name differs.
     */
    private final Provider<SessionState> userSessionProvider;

    public UserRepositoryFactory(Provider<UserApiRepository> userApiRepositoryProvider, Provider<SessionState> userSessionProvider) {
        this.userApiRepositoryProvider = userApiRepositoryProvider;
        this.userSessionProvider = userSessionProvider;
    }

    public static UserRepositoryFactory create(Provider<UserApiRepository> userApiRepositoryProvider, Provider<SessionState> userSessionProvider) {
        return new UserRepositoryFactory(userApiRepositoryProvider, userSessionProvider);
    }

    @Override
    public UserRepositoryImpl get() {
        // The user API repository goes first and the session state second, in constructor order.
        // Both providers are queried on every call, and a new instance is returned.
        return new UserRepositoryImpl(userApiRepositoryProvider.get(), userSessionProvider.get());
    }
}
