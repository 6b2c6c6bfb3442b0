/*
 * Declares camera operations returned as RxJava types: Completable for commands such as rename,
 * reboot, reset, flag updates and going to or deleting a PTZ position; Flowable streams of
 * PtzCommand for PTZ movement and state; and Observable for calls yielding a Boolean, image
 * settings or the saved PTZ positions. Many calls accept a nullable uid.
 */
package unnamed;

import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.ImageSettingsStructType;
import io.swagger.server.network.models.UserCamerasPtzPositions;
import io.swagger.server.network.models.body.UserCamerasPtzSimplePutParamsType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.quadenex.videocomfort.screens.video.ptz.DirectionalView;
import ru.quadenex.videocomfort.screens.video.ptz.PtzControlPanel;

public interface CameraApi {
    /**
     * Takes the whole camera object rather than a uid, together with three unnamed booleans whose
     * meaning is fixed by the implementation.
     */
    @NotNull
    io.reactivex.Completable updateCameraFlags(@NotNull CameraType cameraType, boolean firstFlag, boolean secondFlag, boolean thirdFlag);

    @NotNull
    io.reactivex.Completable gotoPtzPosition(@NotNull String uid, int position);

    @NotNull
    io.reactivex.Completable renameCamera(@Nullable String uid, @Nullable CharSequence name);

    /**
     * This call and movePtzDirection receive no camera uid, so they cannot name the target camera
     * themselves.
     */
    @NotNull
    io.reactivex.Flowable<PtzCommand> movePtz(int value, @NotNull PtzControlPanel.PtzListener.PtzUpdown ptzUpdown);

    @NotNull
    io.reactivex.Flowable<PtzCommand> getCameraPtz(@NotNull String uid);

    /**
     * The flip style may be null.
     */
    @NotNull
    io.reactivex.Flowable<PtzCommand> movePtzDirection(@NotNull DirectionalView.OnDirectionListener.PtzDirection ptzDirection, @Nullable ImageSettingsStructType.FlipStyleEnumType flipStyleEnumType);

    @NotNull
    io.reactivex.Observable<Boolean> setPtzSimple(@Nullable String uid, @NotNull UserCamerasPtzSimplePutParamsType userCamerasPtzSimplePutParamsType);

    @NotNull
    io.reactivex.Observable<Boolean> savePtzPosition(@Nullable String uid, @Nullable Integer firstValue, @Nullable Integer secondValue, @Nullable Integer thirdValue);

    @NotNull
    io.reactivex.Observable<Boolean> setCameraEnabled(@Nullable String uid, boolean enabled);

    @NotNull
    io.reactivex.Observable<Boolean> isCameraAvailable(@Nullable String uid);

    @NotNull
    io.reactivex.Completable rebootCamera(@Nullable String uid);

    @NotNull
    io.reactivex.Completable resetCamera(@Nullable String uid);

    @NotNull
    io.reactivex.Observable<ImageSettingsStructType> getUserCamerasImageSettings(@Nullable String uid);

    @NotNull
    io.reactivex.Completable userCamerasPtzPositionsDelete(@NotNull String uid, int position);

    @NotNull
    io.reactivex.Observable<UserCamerasPtzPositions> userCamerasPtzPositionsIndex(@NotNull String uid);
}
