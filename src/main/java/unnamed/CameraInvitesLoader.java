/*
 * Loads the invites of one camera through an API call, as a request object that carries the camera
 * uid.
 */
package unnamed;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.CameraInvite;

import java.util.ArrayList;
import java.util.List;

public class CameraInvitesLoader extends BaseCameraRequest<List<CameraInvite>> {

    /**
     * Type erasure makes this the raw ArrayList class, which the base receives as the result type.
     */
    private static final Class LIST_CLASS = new ArrayList<CameraInvite>().getClass();

    private final UsercamerasApi api;

    public CameraInvitesLoader(UsercamerasApi api, String cameraUid) {
        super(LIST_CLASS, cameraUid);
        this.api = api;
    }

    @Override
    public List<CameraInvite> loadDataFromNetwork() throws Exception {
        // The call runs on the calling thread and the list comes from the response body's invites.
        return api.userCamerasInvitesIndex(getCameraUid()).execute().body().getInvites();
    }
}
