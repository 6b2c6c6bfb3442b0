package unnamed;

import io.swagger.server.api.UsercamerasApi;

import retrofit2.Response;
import ru.quadenex.videocomfort.network.ApiRequest;

/**
 * Asks the camera of a live channel for a key frame, POST v1/user/cameras/{camera_uid}/emit_key_frame.json,
 * so a live stream starts with a picture at once.
 */
public class StreamUrlRequest extends ApiRequest<Void> {
    private final UsercamerasApi api;
    private final String channel;

    public StreamUrlRequest(UsercamerasApi api, String channel) {
        super(Void.class);
        this.api = api;
        this.channel = channel;
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        Response<?> response = api.userCamerasEmitKeyFramePost(channel).execute();
        checkHttpStatus(response);
        return null;
    }
}
