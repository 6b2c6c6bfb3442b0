/*
 * Dagger factory for TriggerSettingsRepositoryImpl. It needs three things: the camera API
 * repository, the user API repository and a TriggerSettings model, each held as a Provider. It
 * stores the providers when created and resolves all three only inside get().
 */
package ru.quadenex.videocomfort.data.repository;

import dagger.internal.Factory;

import io.swagger.server.network.repository.UserApiRepository;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import javax.inject.Provider;

import ru.quadenex.videocomfort.model.TriggerSettings;

public final class CameraUserRepositoryFactory implements Factory<TriggerSettingsRepositoryImpl> {
    private final Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider;
    private final Provider<UserApiRepository> userApiRepositoryProvider;
    /**
     * Supplies the TriggerSettings object, which goes in as the third and last constructor
     * argument.
     */
    private final Provider<TriggerSettings> profileProvider;

    public CameraUserRepositoryFactory(Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider, Provider<UserApiRepository> userApiRepositoryProvider, Provider<TriggerSettings> profileProvider) {
        this.userCamerasApiRepositoryProvider = userCamerasApiRepositoryProvider;
        this.userApiRepositoryProvider = userApiRepositoryProvider;
        this.profileProvider = profileProvider;
    }

    /**
     * Static creator with the same parameter order as the constructor. It stores the providers and
     * resolves nothing.
     */
    public static CameraUserRepositoryFactory create(Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider, Provider<UserApiRepository> userApiRepositoryProvider, Provider<TriggerSettings> profileProvider) {
        return new CameraUserRepositoryFactory(userCamerasApiRepositoryProvider, userApiRepositoryProvider, profileProvider);
    }

    @Override
    public TriggerSettingsRepositoryImpl get() {
        // Arguments go in constructor order: camera API repository, user API repository, then
        // TriggerSettings. All three providers are queried again on every call, and a new instance
        // is returned each time.
        return new TriggerSettingsRepositoryImpl(userCamerasApiRepositoryProvider.get(), userApiRepositoryProvider.get(), profileProvider.get());
    }
}
