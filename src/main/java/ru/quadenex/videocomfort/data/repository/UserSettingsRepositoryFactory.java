/*
 * Dagger factory for SettingsRepository. It builds each instance from a UserApiRepository and the
 * SessionState model, both held as Providers and resolved only inside get().
 */
package ru.quadenex.videocomfort.data.repository;

import dagger.internal.Factory;

import io.swagger.server.network.repository.UserApiRepository;

import javax.inject.Provider;

import ru.quadenex.videocomfort.model.SessionState;

public final class UserSettingsRepositoryFactory implements Factory<SettingsRepository> {
    private final Provider<UserApiRepository> userApiRepositoryProvider;
    private final Provider<SessionState> modelProvider;

    public UserSettingsRepositoryFactory(Provider<UserApiRepository> userApiRepositoryProvider, Provider<SessionState> modelProvider) {
        this.userApiRepositoryProvider = userApiRepositoryProvider;
        this.modelProvider = modelProvider;
    }

    public static UserSettingsRepositoryFactory create(Provider<UserApiRepository> userApiRepositoryProvider, Provider<SessionState> modelProvider) {
        return new UserSettingsRepositoryFactory(userApiRepositoryProvider, modelProvider);
    }

    @Override
    public SettingsRepository get() {
        // The user API repository goes first and the session model second, as the constructor
        // requires. Each call makes a new SettingsRepository and queries both providers again.
        return new SettingsRepository(userApiRepositoryProvider.get(), modelProvider.get());
    }
}
