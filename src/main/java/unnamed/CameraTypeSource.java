/*
 * Contract for reading a camera's type as RxJava streams, either alone or paired with a Joda
 * DateTime.
 */
package unnamed;

import io.swagger.server.network.models.CameraType;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

public interface CameraTypeSource {
    @NotNull
    io.reactivex.Observable<CameraType> getCameraType(@NotNull final String cameraId);

    @NotNull
    io.reactivex.Observable<Pair<DateTime, CameraType>> getCameraTypeWithTimestamp(@NotNull final String cameraId);
}
