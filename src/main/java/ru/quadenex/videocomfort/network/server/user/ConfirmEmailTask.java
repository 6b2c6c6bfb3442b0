/*
 * Calls the email confirmation endpoint of the user API with no parameters, ignores the response
 * and returns null unless the call throws.
 */
package ru.quadenex.videocomfort.network.server.user;

import io.swagger.server.api.UserApi;

import ru.quadenex.videocomfort.network.ApiRequest;

public class ConfirmEmailTask extends ApiRequest<Void> {

    private final UserApi api;

    public ConfirmEmailTask(UserApi api) {
        super(Void.class);
        this.api = api;
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        api.userProfileConfirmEmail().execute();
        return null;
    }
}
