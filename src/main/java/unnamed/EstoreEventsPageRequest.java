/*
 * Pages through one camera's archive events. The same request object is run again and again, and
 * nextPage moves the page counter forward between runs, so the caller drives the paging. Each run
 * sends the range in seconds, the page and perPage, sorted ascending, and returns the validated
 * body.
 */
package unnamed;

import io.swagger.server.CollectionFormats;
import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.UserCamerasEstoreEventsGetResponse;

import retrofit2.Response;
import ru.quadenex.videocomfort.network.ApiRequest;
import ru.quadenex.videocomfort.network.SortOrder;
import ru.quadenex.videocomfort.screens.video.TimeRange;

/**
 * One camera's events in a time range, page by page (from page 1, oldest first),
 * GET v1/user/cameras/estore_events.json; nextPage() moves on before the request runs again.
 */
public class EstoreEventsPageRequest extends ApiRequest<UserCamerasEstoreEventsGetResponse> {
    private final UsercamerasApi api;
    private final String cameraUid;
    private final TimeRange range;
    private final int perPage;
    /**
     * Pages are counted from 1, and only nextPage changes the counter, so one instance walks
     * forward through the range.
     */
    private int page = 1;

    private EstoreEventsPageRequest(UsercamerasApi api, String cameraUid, TimeRange range, int perPage) {
        super(UserCamerasEstoreEventsGetResponse.class);
        this.api = api;
        this.cameraUid = cameraUid;
        this.range = range;
        this.perPage = perPage;
    }

    public static EstoreEventsPageRequest create(UsercamerasApi api, String cameraUid, TimeRange range, int perPage) {
        return new EstoreEventsPageRequest(api, cameraUid, range, perPage);
    }

    public int getPerPage() {
        return perPage;
    }

    public void nextPage() {
        page++;
    }

    @Override
    public UserCamerasEstoreEventsGetResponse loadDataFromNetwork() throws Exception {
        // Dividing by 1000.0 turns the range's milliseconds into fractional seconds, e.g. 1500
        // becomes 1.5.
        Response<UserCamerasEstoreEventsGetResponse> response = api.userCamerasEstoreEventsGet(range.getSince() / 1000.0,
                range.getTill() / 1000.0, new CollectionFormats.CSVParams(cameraUid), null, null, null, page, perPage,
                SortOrder.ASC.value()).execute();
        checkHttpStatus(response);
        return validateResult(response.body());
    }
}
