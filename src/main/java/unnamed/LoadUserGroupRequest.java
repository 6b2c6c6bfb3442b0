/*
 * Fetches the user's group with a blocking Retrofit call. The HTTP status is checked before the
 * body is read, and the body is returned through validateResult.
 */
package unnamed;

import io.swagger.server.api.UseruserGroupApi;
import io.swagger.server.model.UserUserGroupGetResponse;

import retrofit2.Response;

import ru.quadenex.videocomfort.network.ApiRequest;

/**
 * Loads the user's group with its users (GET v1/user/user_group.json).
 */
public class LoadUserGroupRequest extends ApiRequest<UserUserGroupGetResponse> {

    private final UseruserGroupApi api;

    public LoadUserGroupRequest(UseruserGroupApi api) {
        // Tells the base ApiRequest which result class this request produces.
        super(UserUserGroupGetResponse.class);
        this.api = api;
    }

    @Override
    public UserUserGroupGetResponse loadDataFromNetwork() throws Exception {
        // execute() runs the call on the calling thread and waits for the response.
        Response<UserUserGroupGetResponse> response = api.userUserGroupGet().execute();
        checkHttpStatus(response);
        return validateResult(response.body());
    }
}
