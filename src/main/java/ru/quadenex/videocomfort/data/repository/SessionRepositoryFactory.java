/*
 * Dagger factory for BakedFilesRepository. It needs the SessionState model, the user API
 * repository and the camera API repository, each held as a Provider. All three are resolved only
 * when get() builds a new instance.
 */
package ru.quadenex.videocomfort.data.repository;

import dagger.internal.Factory;

import io.swagger.server.network.repository.UserApiRepository;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import javax.inject.Provider;

import ru.quadenex.videocomfort.model.SessionState;

public final class SessionRepositoryFactory implements Factory<BakedFilesRepository> {
    /**
     * Supplies the SessionState. Unlike most factories here, it is the first constructor argument,
     * not the last.
     */
    private final Provider<SessionState> modelProvider;
    private final Provider<UserApiRepository> userApiRepositoryProvider;
    private final Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider;

    public SessionRepositoryFactory(Provider<SessionState> modelProvider, Provider<UserApiRepository> userApiRepositoryProvider, Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider) {
        this.modelProvider = modelProvider;
        this.userApiRepositoryProvider = userApiRepositoryProvider;
        this.userCamerasApiRepositoryProvider = userCamerasApiRepositoryProvider;
    }

    /**
     * Static creator that does the same as the constructor, with the parameter order matching it:
     * session model, user API, then camera API.
     */
    public static SessionRepositoryFactory create(Provider<SessionState> modelProvider, Provider<UserApiRepository> userApiRepositoryProvider, Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider) {
        return new SessionRepositoryFactory(modelProvider, userApiRepositoryProvider, userCamerasApiRepositoryProvider);
    }

    @Override
    public BakedFilesRepository get() {
        // The order follows BakedFilesRepository's constructor: SessionState, then
        // UserApiRepository, then UserCamerasApiRepository. Every call queries all three providers
        // and makes a new instance.
        return new BakedFilesRepository(modelProvider.get(), userApiRepositoryProvider.get(), userCamerasApiRepositoryProvider.get());
    }
}
