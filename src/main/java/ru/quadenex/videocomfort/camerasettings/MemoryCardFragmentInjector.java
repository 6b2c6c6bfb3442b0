/*
 * Static Dagger member-injection helpers that store the camera API in the fragment's camerasApi
 * field and the SessionState in settingsStoreHolder; each writes one field, so call order is free.
 */
package ru.quadenex.videocomfort.camerasettings;

import dagger.MembersInjector;

import io.swagger.server.api.UsercamerasApi;

import ru.quadenex.videocomfort.model.SessionState;

public abstract class MemoryCardFragmentInjector implements MembersInjector<MemoryCardFragment> {
  public static void injectCamerasApi(MemoryCardFragment instance, UsercamerasApi cameraApi) {
    instance.camerasApi = cameraApi;
  }

  public static void injectSelectedCamera(MemoryCardFragment instance, SessionState selectedCamera) {
    instance.settingsStoreHolder = selectedCamera;
  }
}
