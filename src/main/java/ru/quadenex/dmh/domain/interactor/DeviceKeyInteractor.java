/*
 * Declares device key operations: registering a key, loading a token and a HouseEntity status,
 * observing key strings, and removing a key.
 */
package ru.quadenex.dmh.domain.interactor;

import io.reactivex.Single;
import io.swagger.dmh.network.models.DeviceKeyType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.quadenex.dmh.data.persistence.entities.HouseEntity;

public interface DeviceKeyInteractor {

    /**
     * Only the comment may be null, and the other three arguments must not be.
     */
    @NotNull
    Single<DeviceKeyType> registerDeviceKey(@NotNull String keyCode, @NotNull String keyName, @NotNull String deviceId, @Nullable String comment);

    @NotNull
    Single<String> loadDeviceToken();

    @NotNull
    Single<HouseEntity> loadStatus();

    @NotNull
    io.reactivex.Observable<String> observeDeviceKey();

    void removeDeviceKey(@NotNull String key);
}
