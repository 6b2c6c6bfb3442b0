/*
 * Deletes the session whose id is stored in app preferences and reports whether a delete call was
 * sent.
 */
package ru.quadenex.videocomfort.network.server.user;

import androidx.annotation.NonNull;

import io.swagger.server.api.UserApi;

import ru.quadenex.videocomfort.AppPreferences;
import ru.quadenex.videocomfort.network.ApiRequest;

public class SessionsDeleteTask extends ApiRequest<Boolean> {

    private final UserApi api;

    public SessionsDeleteTask(@NonNull UserApi api) {
        super(Boolean.class);
        this.api = api;
    }

    @Override
    public Boolean loadDataFromNetwork() throws Exception {
        int sessionId = AppPreferences.getSessionId();

        // An id of zero is read as no stored session, so no request is made and the result is
        // false.
        if (sessionId != 0) {
            api.userSessionsDelete(sessionId).execute();
            return true;
        }
        return false;
    }
}
