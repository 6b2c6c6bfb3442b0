package ru.quadenex.videocomfort.profile;

import dagger.b;

import io.swagger.server.api.UserApi;

import ru.quadenex.videocomfort.model.SessionState;

/**
 * Assigns fields only: the user API goes into userApi3 and the settings into userProfile.
 */
public final class ChangeEmailFragmentInjector implements b<ChangeEmailFragment> {
  public static void injectUserApi(ChangeEmailFragment instance, UserApi userApi) {
    instance.userApi3 = userApi;
  }

  public static void injectSettings(ChangeEmailFragment instance, SessionState settings) {
    instance.userProfile = settings;
  }
}
