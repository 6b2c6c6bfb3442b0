package unnamed;

import com.bumptech.glide.load.model.GlideUrl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

import ru.quadenex.videocomfort.image.ImageRequestFactory;

/**
 * Screenshot requests of a camera by its uid (implemented by CameraImageProvider). A null time
 * asks for the last screenshot.
 */
public interface CameraRepository {
    @NotNull
    GlideUrl createImageRequest(@NotNull String uid, @NotNull ImageRequestFactory.Size size,
                                @NotNull ImageRequestFactory.Kind kind, @Nullable DateTime dateTime);
}
