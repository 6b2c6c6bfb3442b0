/*
 * Declares calls, returned as RxJava streams, that update a location by string id with
 * coordinates, a correctness flag and an optional accuracy, delete by integer id and fetch a
 * baked-files index, plus synchronous login-state and nullable-token queries.
 */
package unnamed;

import io.reactivex.Single;
import io.swagger.server.network.models.ResponseOkType;
import io.swagger.server.network.models.UserBakedFilesIndexResponseType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CameraApi3 {
    @NotNull
    io.reactivex.Maybe<ResponseOkType> updateLocation(@NotNull String cameraId, double latitude, double longitude, boolean isCorrect, @Nullable Double accuracy);

    @NotNull
    Single<ResponseOkType> deleteById(int cameraIdInt);

    boolean isLoggedIn();

    @Nullable
    String getToken();

    @NotNull
    Single<UserBakedFilesIndexResponseType> getBakedFilesIndex();
}
