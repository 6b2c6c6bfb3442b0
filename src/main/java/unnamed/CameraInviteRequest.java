/*
 * Sends a camera invitation to an email address through the generated users-cameras API and
 * returns the invite that was created. The email is stored in the request params when the object
 * is built, and the network call is made only when loadDataFromNetwork is invoked.
 */
package unnamed;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.CameraInvite;
import io.swagger.server.model.UserCamerasInvitesCreateParams;
import io.swagger.server.model.UserCamerasInvitesCreateResponse;

public class CameraInviteRequest extends BaseCameraRequest<CameraInvite> {

    private final UserCamerasInvitesCreateParams params;
    private final UsercamerasApi api;

    /**
     * Constructor
     *
     * @param api camera API
     * @param email invite recipient email
     * @param cameraUid camera UID
     */
    public CameraInviteRequest(UsercamerasApi api, String cameraUid, String email) {
        super(CameraInvite.class, cameraUid);
        this.params = new UserCamerasInvitesCreateParams();
        this.api = api;
        params.setEmail(email);
    }

    @Override
    public CameraInvite loadDataFromNetwork() throws Exception {
        // execute() runs the request synchronously on the calling thread before the body is cast
        // and unwrapped.
        return ((UserCamerasInvitesCreateResponse) api.userCamerasInvitesCreate(getCameraUid(), params).execute().body())
                .getInvite();
    }
}
