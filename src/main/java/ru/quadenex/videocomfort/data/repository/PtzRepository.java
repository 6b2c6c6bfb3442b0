/*
 * Pan-tilt-zoom camera operations, each forwarded one-to-one to the same-named method of
 * UserCamerasApiRepository and returned unchanged. Calls that read data, such as focus settings,
 * image settings, lock status and saved positions, return Observables. Calls that change
 * something, such as focus, lock, moving to a position, saving or deleting a position, and simple
 * moves, return Completables that carry no value. Each call is keyed by the camera id string and
 * passed through as is.
 */
package ru.quadenex.videocomfort.data.repository;

import io.swagger.server.model.UserCamerasPtzPositionPutParams;
import io.swagger.server.network.models.GetUserCamerasFocusSettingsResponseType;
import io.swagger.server.network.models.GetUserCamerasImageSettingsResponseType;
import io.swagger.server.network.models.UserCamerasPtzLockStatusGetResponseType;
import io.swagger.server.network.models.UserCamerasPtzPositions;
import io.swagger.server.network.models.body.UserCamerasPtzFocusPutParamsType;
import io.swagger.server.network.models.body.UserCamerasPtzLockPutParamsType;
import io.swagger.server.network.models.body.UserCamerasPtzPositionsCreateParamsType;
import io.swagger.server.network.models.body.UserCamerasPtzSimplePutParamsType;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import org.jetbrains.annotations.NotNull;

import unnamed.UserCamerasRxApi;

public final class PtzRepository implements UserCamerasRxApi {
    private final UserCamerasApiRepository userCamerasApiRepository;

    public PtzRepository(@NotNull UserCamerasApiRepository userCamerasApiRepository) {
        this.userCamerasApiRepository = userCamerasApiRepository;
    }

    @NotNull
    @Override
    public io.reactivex.Observable<GetUserCamerasFocusSettingsResponseType> getUserCamerasFocusSettings(@NotNull String cameraId) {
        // Read call: the Observable delivers the camera's focus settings as the API layer returns
        // them.
        return userCamerasApiRepository.getUserCamerasFocusSettings(cameraId);
    }

    @NotNull
    @Override
    public io.reactivex.Observable<GetUserCamerasImageSettingsResponseType> getUserCamerasImageSettings(@NotNull String cameraId) {
        // Read call for image settings. It works the same way as the focus settings read, with its
        // own response type.
        return userCamerasApiRepository.getUserCamerasImageSettings(cameraId);
    }

    @NotNull
    @Override
    public io.reactivex.Completable userCamerasPtzFocusPut(@NotNull String cameraId, @NotNull UserCamerasPtzFocusPutParamsType type) {
        // A Completable signals only success or error, so callers must read the focus settings
        // again to see the new state.
        return userCamerasApiRepository.userCamerasPtzFocusPut(cameraId, type);
    }

    @NotNull
    @Override
    public io.reactivex.Completable userCamerasPtzLockPut(@NotNull String cameraId, @NotNull UserCamerasPtzLockPutParamsType type) {
        // Sets the PTZ lock from the given body. Use userCamerasPtzLockStatusGet to read the
        // result back.
        return userCamerasApiRepository.userCamerasPtzLockPut(cameraId, type);
    }

    @NotNull
    @Override
    public io.reactivex.Observable<UserCamerasPtzLockStatusGetResponseType> userCamerasPtzLockStatusGet(@NotNull String cameraId) {
        // Read call that returns the current lock status for the camera.
        return userCamerasApiRepository.userCamerasPtzLockStatusGet(cameraId);
    }

    @NotNull
    @Override
    public io.reactivex.Completable userCamerasPtzPositionPut(@NotNull String cameraId, @NotNull UserCamerasPtzPositionPutParams params) {
        // The only write here whose body comes from the io.swagger.server.model package rather
        // than network.models.body.
        return userCamerasApiRepository.userCamerasPtzPositionPut(cameraId, params);
    }

    @NotNull
    @Override
    public io.reactivex.Completable userCamerasPtzPositionsCreate(@NotNull String cameraId, @NotNull UserCamerasPtzPositionsCreateParamsType type) {
        // Saves a new position from the given body. The saved positions are then listed by
        // userCamerasPtzPositionsIndex.
        return userCamerasApiRepository.userCamerasPtzPositionsCreate(cameraId, type);
    }

    @NotNull
    @Override
    public io.reactivex.Completable userCamerasPtzPositionsDelete(@NotNull String cameraId, int positionId) {
        // positionId is a plain int that is passed on without any check. The values come from the
        // positions list.
        return userCamerasApiRepository.userCamerasPtzPositionsDelete(cameraId, positionId);
    }

    @NotNull
    @Override
    public io.reactivex.Observable<UserCamerasPtzPositions> userCamerasPtzPositionsIndex(@NotNull String cameraId) {
        // Read call that lists the saved PTZ positions of the camera.
        return userCamerasApiRepository.userCamerasPtzPositionsIndex(cameraId);
    }

    @NotNull
    @Override
    public io.reactivex.Completable userCamerasPtzSimplePut(@NotNull String cameraId, @NotNull UserCamerasPtzSimplePutParamsType type) {
        // Sends a simple PTZ command body. As with the other writes, only completion or an error
        // comes back.
        return userCamerasApiRepository.userCamerasPtzSimplePut(cameraId, type);
    }
}
