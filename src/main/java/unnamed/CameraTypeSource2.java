/*
 * Declares one lookup that turns a code string into an RxJava Observable of CameraType.
 */
package unnamed;

import io.swagger.server.network.models.CameraType;

import org.jetbrains.annotations.NotNull;

public interface CameraTypeSource2 {
    @NotNull
    io.reactivex.Observable<CameraType> getCameraType(@NotNull String code);
}
