/*
 * Dagger factory for AuthRepositoryImpl. It combines the ManageApiRepository client with the user
 * API repository, a ServerConfig and an AppSettings object. All four dependencies are held as
 * Providers and resolved together inside get(), so building the factory does no work.
 */
package ru.quadenex.videocomfort.data.repository;

import dagger.internal.Factory;

import io.swagger.dmh.network.repository.ManageApiRepository;
import io.swagger.server.network.repository.UserApiRepository;

import javax.inject.Provider;

import unnamed.AppSettings;
import unnamed.ServerConfig;

public final class ManageRepositoryFactory implements Factory<AuthRepositoryImpl> {
    private final Provider<ManageApiRepository> manageApiRepositoryProvider;
    private final Provider<UserApiRepository> userApiRepositoryProvider;
    /**
     * Supplies the ServerConfig, which goes in as the third constructor argument.
     */
    private final Provider<ServerConfig> firstProvider;
    /**
     * Supplies the AppSettings, which goes in as the fourth and last constructor argument.
     */
    private final Provider<AppSettings> secondProvider;

    public ManageRepositoryFactory(Provider<ManageApiRepository> manageApiRepositoryProvider, Provider<UserApiRepository> userApiRepositoryProvider, Provider<ServerConfig> firstProvider, Provider<AppSettings> secondProvider) {
        this.manageApiRepositoryProvider = manageApiRepositoryProvider;
        this.userApiRepositoryProvider = userApiRepositoryProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ManageRepositoryFactory create(Provider<ManageApiRepository> manageApiRepositoryProvider, Provider<UserApiRepository> userApiRepositoryProvider, Provider<ServerConfig> firstProvider, Provider<AppSettings> secondProvider) {
        return new ManageRepositoryFactory(manageApiRepositoryProvider, userApiRepositoryProvider, firstProvider, secondProvider);
    }

    @Override
    public AuthRepositoryImpl get() {
        // The order is fixed by the constructor: manage API, user API, ServerConfig, then
        // AppSettings. Every call queries all four providers and returns a new AuthRepositoryImpl.
        return new AuthRepositoryImpl(manageApiRepositoryProvider.get(), userApiRepositoryProvider.get(), firstProvider.get(), secondProvider.get());
    }
}
