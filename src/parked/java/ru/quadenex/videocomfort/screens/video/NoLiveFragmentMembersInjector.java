package ru.quadenex.videocomfort.screens.video;

import dagger.b;

import ru.quadenex.videocomfort.model.SelectedCamera;
import ru.quadenex.videocomfort.model.SessionState;

/**
 * Writes injected values straight into fields. The SessionState goes into cameraRepository and the
 * SelectedCamera into cameraSelection.
 */
public final class NoLiveFragmentMembersInjector implements b<NoLiveFragment> {
  public static void injectCameraModel(NoLiveFragment instance, SessionState cameraModel) {
    instance.cameraRepository = cameraModel;
  }

  public static void injectModelProvider(NoLiveFragment instance, SelectedCamera modelProvider) {
    instance.cameraSelection = modelProvider;
  }
}
