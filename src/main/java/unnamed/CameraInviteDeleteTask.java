/*
 * Network request task that deletes one invite from a camera, using the camera uid and the invite
 * id, and then reports the same invite object as its result.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.CameraInvite;

public class CameraInviteDeleteTask extends BaseCameraRequest<CameraInvite> {

    private final UsercamerasApi api;
    private final CameraInvite invite;

    public CameraInviteDeleteTask(@NonNull UsercamerasApi api, @NonNull String cameraUid, @NonNull CameraInvite invite) {
        super(CameraInvite.class, cameraUid);
        this.api = api;
        this.invite = invite;
    }

    @Override
    public CameraInvite loadDataFromNetwork() throws Exception {
        // The response of execute is not inspected here; the value returned is the invite passed
        // to the constructor.
        api.userCamerasInvitesDelete(getCameraUid(), invite.getId()).execute();
        return invite;
    }
}
