/*
 * Sends a change-email call as a request with no result value: the constructor puts the new
 * address into a params object, and loadDataFromNetwork hands that object to the user API.
 */
package ru.quadenex.videocomfort.network.server.user;

import io.swagger.server.api.UserApi;
import io.swagger.server.model.UserProfileChangeEmailParams;

import ru.quadenex.videocomfort.network.ApiRequest;

public class ChangeEmailTask extends ApiRequest<Void> {

    private final UserApi api;
    private final UserProfileChangeEmailParams params;

    public ChangeEmailTask(UserApi api, String email) {
        super(Void.class);
        this.params = new UserProfileChangeEmailParams();
        this.api = api;

        params.setEmail(email);
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        api.userProfileChangeEmail(params).execute();
        return null;
    }
}
