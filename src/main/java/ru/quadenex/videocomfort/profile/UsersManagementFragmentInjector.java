/*
 * Dagger member injector for UsersManagementFragment: each injectMembers call takes one value from
 * each of three providers, in the order camera groups API, user group API, session state. Static
 * setters write them into the fragment's camerGroupsApi, userGroupApi and accountModel fields. The
 * setters are public and static, so one field can be set without the others.
 */
package ru.quadenex.videocomfort.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.swagger.server.api.UsercameraGroupsApi;
import io.swagger.server.api.UseruserGroupApi;

import ru.quadenex.videocomfort.model.SessionState;

public final class UsersManagementFragmentInjector implements MembersInjector<UsersManagementFragment> {
  private final Provider<UsercameraGroupsApi> cameraGroupsApiProvider;
  private final Provider<UseruserGroupApi> userGroupApiProvider;
  private final Provider<SessionState> settingsProvider;

  public UsersManagementFragmentInjector(Provider<UsercameraGroupsApi> cameraGroupsApiProvider, Provider<UseruserGroupApi> userGroupApiProvider, Provider<SessionState> settingsProvider) {
    this.cameraGroupsApiProvider = cameraGroupsApiProvider;
    this.userGroupApiProvider = userGroupApiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(UsersManagementFragment instance) {
    injectCameraGroupsApi(instance, cameraGroupsApiProvider.get());
    injectUserGroupApi(instance, userGroupApiProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectCameraGroupsApi(UsersManagementFragment instance,
      UsercameraGroupsApi camerGroupsApi) {
    instance.camerGroupsApi = camerGroupsApi;
  }

  public static void injectUserGroupApi(UsersManagementFragment instance,
      UseruserGroupApi userGroupApi) {
    instance.userGroupApi = userGroupApi;
  }

  public static void injectSettings(UsersManagementFragment instance, SessionState settings) {
    // The session state is stored in accountModel, so a search for a settings field on the
    // fragment will not find it.
    instance.accountModel = settings;
  }
}
