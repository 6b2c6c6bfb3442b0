/*
 * Dagger members injector that fills AcceptInviteFragment's two injected fields. injectMembers
 * takes one fresh value from each provider per call and assigns it directly to the package-visible
 * fields. The static helpers let a caller set one field on its own.
 */
package ru.quadenex.videocomfort.welcome;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.swagger.server.api.UserApi;

import ru.quadenex.videocomfort.model.SessionState;

public final class AcceptInviteFragmentInjector implements MembersInjector<AcceptInviteFragment> {
  private final Provider<UserApi> userApiProvider;
  private final Provider<SessionState> userSessionProvider;

  public AcceptInviteFragmentInjector(Provider<UserApi> userApiProvider, Provider<SessionState> userSessionProvider) {
    this.userApiProvider = userApiProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(AcceptInviteFragment instance) {
    // The API is injected before the session. Both are needed before the listener's success path
    // runs.
    injectUserApi(instance, userApiProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

    public static void injectUserApi(AcceptInviteFragment instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    public static void injectUserSession(AcceptInviteFragment instance, SessionState userSession) {
        instance.userSession = userSession;
    }
}
