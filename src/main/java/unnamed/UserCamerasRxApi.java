/*
 * Declares reactive calls for one camera's settings and PTZ control: reading focus and image
 * settings, setting focus, setting and reading the PTZ lock, putting a position, creating,
 * deleting and listing saved positions, and a simple PTZ put.
 */
package unnamed;

import io.swagger.server.model.UserCamerasPtzPositionPutParams;
import io.swagger.server.network.models.GetUserCamerasFocusSettingsResponseType;
import io.swagger.server.network.models.GetUserCamerasImageSettingsResponseType;
import io.swagger.server.network.models.UserCamerasPtzLockStatusGetResponseType;
import io.swagger.server.network.models.UserCamerasPtzPositions;
import io.swagger.server.network.models.body.UserCamerasPtzFocusPutParamsType;
import io.swagger.server.network.models.body.UserCamerasPtzLockPutParamsType;
import io.swagger.server.network.models.body.UserCamerasPtzPositionsCreateParamsType;
import io.swagger.server.network.models.body.UserCamerasPtzSimplePutParamsType;

import org.jetbrains.annotations.NotNull;

/**
 * Every call targets one camera through a non-null cameraUid. Reads return io.reactivex.Observable of a
 * response type. Writes return io.reactivex.Completable, which has no type parameter.
 */
public interface UserCamerasRxApi {

    /**
     * Reads the focus settings of the camera.
     */
    @NotNull
    io.reactivex.Observable<GetUserCamerasFocusSettingsResponseType> getUserCamerasFocusSettings(
            @NotNull String cameraUid);

    @NotNull
    io.reactivex.Observable<GetUserCamerasImageSettingsResponseType> getUserCamerasImageSettings(
            @NotNull String cameraUid);

    /**
     * Completes with no value once the focus body is applied.
     */
    @NotNull
    io.reactivex.Completable userCamerasPtzFocusPut(@NotNull String cameraUid,
                                          @NotNull UserCamerasPtzFocusPutParamsType body);

    /**
     * Writes the lock state from the body; read it back with userCamerasPtzLockStatusGet.
     */
    @NotNull
    io.reactivex.Completable userCamerasPtzLockPut(@NotNull String cameraUid,
                                         @NotNull UserCamerasPtzLockPutParamsType body);

    @NotNull
    io.reactivex.Observable<UserCamerasPtzLockStatusGetResponseType> userCamerasPtzLockStatusGet(
            @NotNull String cameraUid);

    /**
     * Its body type comes from io.swagger.server.model, while the other write bodies come from
     * network.models.body.
     */
    @NotNull
    io.reactivex.Completable userCamerasPtzPositionPut(@NotNull String cameraUid,
                                             @NotNull UserCamerasPtzPositionPutParams body);

    @NotNull
    io.reactivex.Completable userCamerasPtzPositionsCreate(@NotNull String cameraUid,
                                                 @NotNull UserCamerasPtzPositionsCreateParamsType body);

    /**
     * Unlike the other writes it takes no body, only the int id of the saved position to delete.
     */
    @NotNull
    io.reactivex.Completable userCamerasPtzPositionsDelete(@NotNull String cameraUid,
                                                 int deletePositionId);

    /**
     * Returns one UserCamerasPtzPositions value holding the camera's saved positions.
     */
    @NotNull
    io.reactivex.Observable<UserCamerasPtzPositions> userCamerasPtzPositionsIndex(
            @NotNull String cameraUid);

    /**
     * Completes with no value once the simple PTZ body is sent.
     */
    @NotNull
    io.reactivex.Completable userCamerasPtzSimplePut(@NotNull String cameraUid,
                                           @NotNull UserCamerasPtzSimplePutParamsType body);
}
