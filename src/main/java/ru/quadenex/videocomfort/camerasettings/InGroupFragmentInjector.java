/*
 * Static Dagger member-injection helpers that set InGroupFragment's cameraApi, groupApi and
 * cameraInfo fields from the camera API, the group API and the SessionState; each writes one
 * field, so they can run in any order.
 */
package ru.quadenex.videocomfort.camerasettings;

import dagger.MembersInjector;

import io.swagger.server.api.UsercameraGroupsApi;
import io.swagger.server.api.UsercamerasApi;

import ru.quadenex.videocomfort.model.SessionState;

public abstract class InGroupFragmentInjector implements MembersInjector<InGroupFragment> {
  public static void injectCamerasApi(InGroupFragment instance, UsercamerasApi camerasApi) {
    instance.cameraApi = camerasApi;
  }

  public static void injectGroupsApi(InGroupFragment instance, UsercameraGroupsApi groupsApi) {
    instance.groupApi = groupsApi;
  }

  public static void injectSelectedCamera(InGroupFragment instance, SessionState cameraInfo) {
    instance.cameraInfo = cameraInfo;
  }
}
