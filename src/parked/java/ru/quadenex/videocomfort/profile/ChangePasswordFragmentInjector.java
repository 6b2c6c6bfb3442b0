package ru.quadenex.videocomfort.profile;

import dagger.b;

import io.swagger.server.api.UserApi;

import ru.quadenex.videocomfort.model.SessionState;

/**
 * Assigns fields only: the user API goes into userApi4 and the settings into userProfile.
 */
public final class ChangePasswordFragmentInjector implements b<ChangePasswordFragment> {
  public static void injectUserApi(ChangePasswordFragment instance, UserApi userApi) {
    instance.userApi4 = userApi;
  }

  public static void injectSettings(ChangePasswordFragment instance, SessionState settings) {
    instance.userProfile = settings;
  }
}
