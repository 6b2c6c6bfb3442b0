/*
 * Builds a Glide image request for a camera: the uid is resolved through the camera interactor,
 * and ImageRequestFactory turns the camera, optional time, size and kind into the request URL.
 */
package unnamed;

import com.bumptech.glide.load.model.GlideUrl;

import io.swagger.server.network.models.CameraType;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor;
import ru.quadenex.videocomfort.image.ImageRequestFactory;

public final class CameraImageProvider implements CameraRepository {
    private final CameraInteractor cameraInteractor;
    private final ImageRequestFactory imageRequestFactory;

    @Inject
    public CameraImageProvider(@NotNull CameraInteractor cameraInteractor, @NotNull ImageRequestFactory imageRequestFactory) {
        this.cameraInteractor = cameraInteractor;
        this.imageRequestFactory = imageRequestFactory;
    }

    @Override
    @NotNull
    public GlideUrl createImageRequest(@NotNull String uid, @NotNull ImageRequestFactory.Size size, @NotNull ImageRequestFactory.Kind kind, @Nullable DateTime dateTime) {
        try {
            CameraType camera = this.cameraInteractor.findCamera(uid);
            if (camera != null) {
                return this.imageRequestFactory.createRequest(camera, dateTime, size, kind);
            }
            // A uid that cannot be found raises a Throwable, which reaches callers unchecked
            // through sneakyThrow even though the method declares no throws clause.
            throw new Throwable("Camera by uid: " + uid + " not contain in cache!");
        } catch (Throwable throwable) {
            // Errors thrown by findCamera or createRequest are also caught here and rethrown
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op and the call site infers T as an unchecked type; the
        // method never returns normally, and its return type only lets callers write throw.
        throw (T) thrown;
    }
}
