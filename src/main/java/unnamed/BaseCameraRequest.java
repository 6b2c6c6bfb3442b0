/*
 * Base for API requests tied to one camera. It hands the expected result class to ApiRequest and
 * keeps the camera UID, which anyone holding the request can read.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.network.ApiRequest;

public abstract class BaseCameraRequest<RESULT> extends ApiRequest<RESULT> {

    @Nullable
    private final String cameraUid;

    public BaseCameraRequest(@NonNull Class<RESULT> resultClass, @NonNull String cameraUid) {
        super(resultClass);
        this.cameraUid = cameraUid;
    }

    @Nullable
    public final String getCameraUid() {
        return cameraUid;
    }
}
