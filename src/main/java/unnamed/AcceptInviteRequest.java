package unnamed;

import io.swagger.server.api.UserApi;
import io.swagger.server.model.UserInvitesAcceptParams;

import retrofit2.Response;

import ru.quadenex.videocomfort.network.ApiRequest;

/**
 * Accepts a camera invite by its token (POST v1/user/invites/accept.json) and yields the uid of the
 * camera it opens.
 */
public class AcceptInviteRequest extends ApiRequest<String> {

    private final UserApi api;
    private final UserInvitesAcceptParams params = new UserInvitesAcceptParams();

    public AcceptInviteRequest(UserApi api, String token) {
        super(String.class);
        this.api = api;
        params.setToken(token);
    }

    @Override
    public String loadDataFromNetwork() throws Exception {
        Response<io.swagger.server.model.UserInvitesAcceptResponse> response = api.userInvitesAccept(params).execute();
        checkHttpStatus(response);
        return validateResult(response.body().getCameraUid());
    }
}
