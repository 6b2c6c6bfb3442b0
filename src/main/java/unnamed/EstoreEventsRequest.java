/*
 * Fetches a single page of archive events, filtered by cameras, kinds and an optional time window,
 * in the requested sort order. A null filter is passed as a null query parameter, which Retrofit
 * leaves out of the URL.
 */
package unnamed;

import androidx.annotation.Nullable;

import io.swagger.server.CollectionFormats;
import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.UserCamerasEstoreEventsGetResponse;

import java.util.List;

import retrofit2.Response;
import ru.quadenex.videocomfort.network.ApiRequest;
import ru.quadenex.videocomfort.network.SortOrder;

/**
 * One page of events of the given cameras and kinds between since and till (a null bound is open),
 * GET v1/user/cameras/estore_events.json.
 */
public class EstoreEventsRequest extends ApiRequest<UserCamerasEstoreEventsGetResponse> {
    private final UsercamerasApi api;
    /**
     * A null value sends no camera filter. A list is joined into one comma-separated value, e.g.
     * [a, b] becomes a,b.
     */
    @Nullable private final List<String> cameraUids;
    /**
     * The bounds are passed through unchanged, with no unit conversion. A null bound leaves that
     * side of the window open.
     */
    @Nullable private final Double since;
    @Nullable private final Double till;
    @Nullable private final List<String> kinds;
    private final int perPage;
    private final SortOrder sortOrder;

    public EstoreEventsRequest(UsercamerasApi api, @Nullable List<String> cameraUids, @Nullable Double since,
                               @Nullable Double till, @Nullable List<String> kinds, int perPage, SortOrder sortOrder) {
        super(UserCamerasEstoreEventsGetResponse.class);
        this.api = api;
        this.cameraUids = cameraUids;
        this.since = since;
        this.till = till;
        this.kinds = kinds;
        this.perPage = perPage;
        this.sortOrder = sortOrder;
    }

    @Override
    public UserCamerasEstoreEventsGetResponse loadDataFromNetwork() throws Exception {
        // No page number is sent, only perPage, so every run asks for the same page.
        Response<UserCamerasEstoreEventsGetResponse> response = api.userCamerasEstoreEventsGet(since, till,
                cameraUids == null ? null : new CollectionFormats.CSVParams(cameraUids), null,
                kinds == null ? null : new CollectionFormats.CSVParams(kinds), null, null, perPage,
                sortOrder.value()).execute();
        checkHttpStatus(response);
        return validateResult(response.body());
    }
}
