/*
 * Static helpers that write the given objects straight into two fields of a NoLiveFragment, with
 * no checks and no required order between the calls.
 */
package ru.quadenex.videocomfort.screens.video;

import dagger.MembersInjector;

import ru.quadenex.videocomfort.model.SelectedCamera;
import ru.quadenex.videocomfort.model.SessionState;

public abstract class NoLiveFragmentMembersInjector implements MembersInjector<NoLiveFragment> {
  public static void injectCameraModel(NoLiveFragment instance, SessionState cameraModel) {
    instance.cameraRepository = cameraModel;
  }

  public static void injectModelProvider(NoLiveFragment instance, SelectedCamera modelProvider) {
    instance.cameraSelection = modelProvider;
  }
}
