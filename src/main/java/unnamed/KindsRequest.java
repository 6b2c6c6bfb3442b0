package unnamed;

import androidx.annotation.Nullable;

import io.swagger.server.CollectionFormats;
import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.UserEstoreEventsCountsResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;
import ru.quadenex.videocomfort.network.ApiRequest;

/**
 * Event counts by camera uid and kind, GET v1/user/cameras/estore_events/counts.json; null cameras
 * means all of them.
 */
public class KindsRequest extends ApiRequest<HashMap<String, HashMap<String, Integer>>> {
    private final UsercamerasApi api;
    @Nullable private final List<String> cameraUids;

    @SuppressWarnings("unchecked")
    public KindsRequest(UsercamerasApi api, @Nullable List<String> cameraUids) {
        // The raw HashMap class is cast through Class<?> because a parameterised type has no class
        // literal of its own.
        super((Class<HashMap<String, HashMap<String, Integer>>>) (Class<?>) HashMap.class);
        this.api = api;
        this.cameraUids = cameraUids;
    }

    @Override
    public HashMap<String, HashMap<String, Integer>> loadDataFromNetwork() throws Exception {
        // A list of uids is sent as one comma-separated value; a null list passes null.
        Response<UserEstoreEventsCountsResponse> response = api.userEstoreEventsCounts(
                cameraUids == null ? null : new CollectionFormats.CSVParams(cameraUids), null).execute();
        checkHttpStatus(response);
        // The body goes through validateResult before it is returned.
        return validateResult(response.body());
    }
}
