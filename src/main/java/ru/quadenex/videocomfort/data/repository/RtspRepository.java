/*
 * Wraps three RTSP-related calls of UserApiRepository behind an interface: posting an RTSP check,
 * reading a camera's last check, and posting camera data. Each one returns the API layer's
 * Observable unchanged.
 */
package ru.quadenex.videocomfort.data.repository;

import io.swagger.server.network.models.ResponseOkType;
import io.swagger.server.network.models.RtspCheckType;
import io.swagger.server.network.models.UserRoseCamerasPostParamsType;
import io.swagger.server.network.models.UserRtspChecksPostParamsType;
import io.swagger.server.network.repository.UserApiRepository;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * The interface is written with its full name because its simple name is the same as this class's
 * name.
 */
public final class RtspRepository implements unnamed.RtspRepository {
    private final UserApiRepository userApiRepository;

    @Inject
    public RtspRepository(@NotNull UserApiRepository userApiRepository) {
        this.userApiRepository = userApiRepository;
    }

    @NotNull
    @Override
    public io.reactivex.Observable<ResponseOkType> postRtspCheck(@NotNull UserRtspChecksPostParamsType type) {
        return userApiRepository.postRtspCheck(type);
    }

    @NotNull
    @Override
    public io.reactivex.Observable<RtspCheckType> getLastRtspCheck(@NotNull String cameraId) {
        // The interface method getLastRtspCheck maps onto the API method getRtspCheckLast, with
        // the camera id passed as is.
        return userApiRepository.getRtspCheckLast(cameraId);
    }

    @NotNull
    @Override
    public io.reactivex.Observable<String> postRoseCameras(@NotNull UserRoseCamerasPostParamsType type) {
        // The response arrives as a plain String and is not parsed, so callers read the raw body
        // themselves.
        return userApiRepository.postRoseCameras(type);
    }
}
