package ru.quadenex.videocomfort.camerasettings;

import dagger.b;

import ru.quadenex.videocomfort.model.SessionState;

public final class AboutCameraFragmentInjector implements b<AboutCameraFragment> {
  /**
   * The session state goes into cameraModel; the field must stay package-visible.
   */
  public static void injectSelectedCamera(AboutCameraFragment instance, SessionState selectedCamera) {
    instance.cameraModel = selectedCamera;
  }
}
