/*
 * Network request that fetches the user's checks through UserApi and hands them back from
 * loadDataFromNetwork, typed to Check for the ApiRequest base class.
 */
package unnamed;

import io.swagger.server.api.UserApi;
import io.swagger.server.model.Check;
import io.swagger.server.model.UserChecksIndexResponse;

import ru.quadenex.videocomfort.network.ApiRequest;

public class ChecksLoader extends ApiRequest<Check> {
    private final UserApi userApi;

    public ChecksLoader(UserApi userApi) {
        super(Check.class);
        this.userApi = userApi;
    }

    @Override
    public Check loadDataFromNetwork() throws Exception {
        // execute() blocks the calling thread until the response arrives, and the result is the
        // checks taken from the response body.
        return ((UserChecksIndexResponse) this.userApi.userChecksIndex().execute().body()).getChecks();
    }
}
