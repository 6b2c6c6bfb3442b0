package ru.quadenex.videocomfort.welcome;

import dagger.MembersInjector;

import io.swagger.server.api.UserApi;

import ru.quadenex.videocomfort.model.SessionState;

public final class AcceptInviteFragmentInjector implements MembersInjector<AcceptInviteFragment> {
    public static void injectUserApi(AcceptInviteFragment instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    public static void injectUserSession(AcceptInviteFragment instance, SessionState userSession) {
        instance.userSession = userSession;
    }
}
