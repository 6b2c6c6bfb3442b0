/*
 * Sends a password change as a request with no result value; the constructor packs both passwords
 * and the two session flags into one params object, which loadDataFromNetwork passes to the user
 * API.
 */
package ru.quadenex.videocomfort.network.server.user;

import androidx.annotation.NonNull;

import io.swagger.server.api.UserApi;
import io.swagger.server.model.UserPasswordPutParams;

import ru.quadenex.videocomfort.network.ApiRequest;

public class ChangePasswordTask extends ApiRequest<Void> {

    private final UserApi api;
    private final UserPasswordPutParams params;

    public ChangePasswordTask(@NonNull UserApi api,
                              String currentPassword, String password,
                              Boolean signOut, Boolean keepSession) {
        super(Void.class);
        this.params = new UserPasswordPutParams();
        this.api = api;

        params.setCurrentPassword(currentPassword);
        params.setPassword(password);
        params.setSignOut(signOut);
        params.setKeepSession(keepSession);
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        // The response from execute() is not read, so the task returns null unless the call
        // throws.
        api.userPasswordPut(params).execute();
        return null;
    }
}
