/*
 * Dagger member injector for ChangePasswordFragment: each injectMembers call takes one value from
 * each provider, the user API first and the session state second, and the static setters write
 * them into the fragment's userApi4 and userProfile fields. Either setter can also be called alone
 * to set just one field.
 */
package ru.quadenex.videocomfort.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.swagger.server.api.UserApi;

import ru.quadenex.videocomfort.model.SessionState;

public final class ChangePasswordFragmentInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<UserApi> userApiProvider;
  private final Provider<SessionState> settingsProvider;

  public ChangePasswordFragmentInjector(Provider<UserApi> userApiProvider, Provider<SessionState> settingsProvider) {
    this.userApiProvider = userApiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    injectUserApi(instance, userApiProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectUserApi(ChangePasswordFragment instance, UserApi userApi) {
    instance.userApi4 = userApi;
  }

  public static void injectSettings(ChangePasswordFragment instance, SessionState settings) {
    instance.userProfile = settings;
  }
}
