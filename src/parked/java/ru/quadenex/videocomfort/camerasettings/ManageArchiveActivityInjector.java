package ru.quadenex.videocomfort.camerasettings;

import dagger.b;

import ru.quadenex.videocomfort.model.SessionState;

public final class ManageArchiveActivityInjector implements b<ManageArchiveActivity> {
  /**
   * The session state goes into camera; the field must stay package-visible.
   */
  public static void injectSelectedCamera(ManageArchiveActivity instance, SessionState selectedCamera) {
    instance.camera = selectedCamera;
  }
}
