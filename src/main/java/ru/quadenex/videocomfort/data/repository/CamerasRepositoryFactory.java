/*
 * Dagger factory that builds UserBookmarksRepositoryImpl straight from the Rx-style UsercamerasApi
 * client, not from a UserCamerasApiRepository.
 */
package ru.quadenex.videocomfort.data.repository;

import dagger.internal.Factory;

import io.swagger.server.rxapi.UsercamerasApi;

import javax.inject.Provider;

public final class CamerasRepositoryFactory implements Factory<UserBookmarksRepositoryImpl> {
    private final Provider<UsercamerasApi> usercamerasApiProvider;

    public CamerasRepositoryFactory(Provider<UsercamerasApi> usercamerasApiProvider) {
        this.usercamerasApiProvider = usercamerasApiProvider;
    }

    public static CamerasRepositoryFactory create(Provider<UsercamerasApi> usercamerasApiProvider) {
        return new CamerasRepositoryFactory(usercamerasApiProvider);
    }

    @Override
    public UserBookmarksRepositoryImpl get() {
        // Resolves the API client on each call and wraps it in a new UserBookmarksRepositoryImpl.
        return new UserBookmarksRepositoryImpl(usercamerasApiProvider.get());
    }
}
