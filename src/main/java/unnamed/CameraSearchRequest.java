/*
 * Builder-style request for one page of camera search results: the setters chain and store the
 * query and paging, then loadDataFromNetwork makes one blocking call with them and returns the
 * checked body.
 */
package unnamed;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.UserCamerasIndexResponse;

import retrofit2.Response;

import ru.quadenex.videocomfort.network.ApiRequest;

/**
 * One page of the user's cameras whose names contain the query (GET v2/user/cameras.json).
 */
public class CameraSearchRequest extends ApiRequest<UserCamerasIndexResponse> {

    private final UsercamerasApi api;
    /**
     * Null or empty means no name filter.
     */
    private String names;
    private Integer page;
    private Integer perPage;

    public CameraSearchRequest(UsercamerasApi api) {
        super(UserCamerasIndexResponse.class);
        this.api = api;
    }

    public CameraSearchRequest setQuery(String query) {
        this.names = query;
        return this;
    }

    public CameraSearchRequest setPage(Integer page) {
        this.page = page;
        return this;
    }

    public CameraSearchRequest setPerPage(Integer perPage) {
        this.perPage = perPage;
        return this;
    }

    public String getNames() {
        return names;
    }

    @Override
    public UserCamerasIndexResponse loadDataFromNetwork() throws Exception {
        // Only page, perPage and the name filter are passed, and every other parameter is null. An
        // empty query becomes null, so it goes out like no query at all.
        Response<UserCamerasIndexResponse> response = api.userCamerasIndexV2(null, null, null, null, null, page, perPage,
                names == null || names.isEmpty() ? null : names, null).execute();
        checkHttpStatus(response);
        return validateResult(response.body());
    }
}
