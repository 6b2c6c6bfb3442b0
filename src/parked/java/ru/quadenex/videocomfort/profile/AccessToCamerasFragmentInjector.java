package ru.quadenex.videocomfort.profile;

import dagger.b;

import io.swagger.server.api.UsercamerasApi;

/**
 * Assigns the cameras API to the fragment's camerasApi field.
 */
public final class AccessToCamerasFragmentInjector implements b<AccessToCamerasFragment> {
  public static void injectCamerasApi(AccessToCamerasFragment instance,
      UsercamerasApi camerasApi) {
    instance.camerasApi = camerasApi;
  }
}
