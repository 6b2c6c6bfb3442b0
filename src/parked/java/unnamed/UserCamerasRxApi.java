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
 * Every call targets one camera through a non-null cameraUid. Reads return io.reactivex.n of a
 * response type. Writes return io.reactivex.a, which has no type parameter.
 */
public interface UserCamerasRxApi {

    @NotNull
    io.reactivex.n<GetUserCamerasFocusSettingsResponseType> getUserCamerasFocusSettings(
            @NotNull String cameraUid);

    @NotNull
    io.reactivex.n<GetUserCamerasImageSettingsResponseType> getUserCamerasImageSettings(
            @NotNull String cameraUid);

    @NotNull
    io.reactivex.a userCamerasPtzFocusPut(@NotNull String cameraUid,
                                          @NotNull UserCamerasPtzFocusPutParamsType body);

    @NotNull
    io.reactivex.a userCamerasPtzLockPut(@NotNull String cameraUid,
                                         @NotNull UserCamerasPtzLockPutParamsType body);

    @NotNull
    io.reactivex.n<UserCamerasPtzLockStatusGetResponseType> userCamerasPtzLockStatusGet(
            @NotNull String cameraUid);

    /**
     * This body type comes from io.swagger.server.model, not from the network.models.body package
     * used by the other writes. The two are not interchangeable.
     */
    @NotNull
    io.reactivex.a userCamerasPtzPositionPut(@NotNull String cameraUid,
                                             @NotNull UserCamerasPtzPositionPutParams body);

    @NotNull
    io.reactivex.a userCamerasPtzPositionsCreate(@NotNull String cameraUid,
                                                 @NotNull UserCamerasPtzPositionsCreateParamsType body);

    /**
     * The position to delete is a primitive int, so it cannot be null, unlike the body parameters
     * of the other writes.
     */
    @NotNull
    io.reactivex.a userCamerasPtzPositionsDelete(@NotNull String cameraUid,
                                                 int deletePositionId);

    @NotNull
    io.reactivex.n<UserCamerasPtzPositions> userCamerasPtzPositionsIndex(
            @NotNull String cameraUid);

    @NotNull
    io.reactivex.a userCamerasPtzSimplePut(@NotNull String cameraUid,
                                           @NotNull UserCamerasPtzSimplePutParamsType body);
}
