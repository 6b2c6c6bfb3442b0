/*
 * Static Dagger member-injection helpers that assign the camera API client to the fragment's
 * usercamerasApi field and the SessionState to its cameraModel field; each writes one field, so
 * call order does not matter.
 */
package ru.quadenex.videocomfort.camerasettings;

import dagger.MembersInjector;

import io.swagger.server.api.UsercamerasApi;

import ru.quadenex.videocomfort.model.SessionState;

public abstract class AccessByEmailFragmentInjector implements MembersInjector<AccessByEmailFragment> {
  public static void injectCamerasApi(AccessByEmailFragment instance, UsercamerasApi camerasApi) {
    instance.usercamerasApi = camerasApi;
  }

  public static void injectSelectedCamera(AccessByEmailFragment instance, SessionState model) {
    instance.cameraModel = model;
  }
}
