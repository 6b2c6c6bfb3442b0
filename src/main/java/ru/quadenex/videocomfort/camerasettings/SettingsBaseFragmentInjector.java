/*
 * Static Dagger member-injection helpers for SettingsBaseFragment. They fill the camera and user
 * API clients, the camera SessionState, the LowTrafficModeHandler kept as preferences, the cameras
 * repository and the ViewModelFactory. Each writes exactly one field with no checks, so they can
 * run in any order.
 */
package ru.quadenex.videocomfort.camerasettings;

import dagger.MembersInjector;

import io.swagger.server.api.UserApi;
import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import ru.quadenex.videocomfort.di.ViewModelFactory;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.utility.LowTrafficModeHandler;

public abstract class SettingsBaseFragmentInjector implements MembersInjector<SettingsBaseFragment> {
  public static void injectCamerasApi(SettingsBaseFragment instance, UsercamerasApi camerasApi) {
    instance.usercamerasApi = camerasApi;
  }

  public static void injectUserApi(SettingsBaseFragment instance, UserApi userApi) {
    instance.userApi2 = userApi;
  }

  public static void injectSelectedCamera(SettingsBaseFragment instance, SessionState cameraStore) {
    instance.cameraStore = cameraStore;
  }

  public static void injectPreferences(SettingsBaseFragment instance, LowTrafficModeHandler preferences) {
    instance.preferences = preferences;
  }

  public static void injectRepository(SettingsBaseFragment instance, UserCamerasApiRepository userCamerasRepository) {
    instance.userCamerasRepository = userCamerasRepository;
  }

  /**
   * injectComponent supplies the ViewModelFactory, which is stored in viewModelFactory2.
   */
  public static void injectComponent(SettingsBaseFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory2 = viewModelFactory;
  }
}
