package ru.quadenex.videocomfort.profile;

import dagger.b;

import io.swagger.server.api.UsercameraGroupsApi;
import io.swagger.server.api.UseruserGroupApi;

import ru.quadenex.videocomfort.model.SessionState;

/**
 * Each method only assigns one field of UsersManagementFragment. The settings argument goes into
 * accountModel.
 */
public final class UsersManagementFragmentInjector implements b<UsersManagementFragment> {
  public static void injectCameraGroupsApi(UsersManagementFragment instance,
      UsercameraGroupsApi camerGroupsApi) {
    instance.camerGroupsApi = camerGroupsApi;
  }

  public static void injectUserGroupApi(UsersManagementFragment instance,
      UseruserGroupApi userGroupApi) {
    instance.userGroupApi = userGroupApi;
  }

  public static void injectSettings(UsersManagementFragment instance, SessionState settings) {
    instance.accountModel = settings;
  }
}
