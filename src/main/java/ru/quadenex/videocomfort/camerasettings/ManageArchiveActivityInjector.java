/*
 * Static Dagger member-injection helper that writes the supplied SessionState into the activity's
 * camera field, without any null check.
 */
package ru.quadenex.videocomfort.camerasettings;

import dagger.MembersInjector;

import ru.quadenex.videocomfort.model.SessionState;

public abstract class ManageArchiveActivityInjector implements MembersInjector<ManageArchiveActivity> {
  public static void injectSelectedCamera(ManageArchiveActivity instance, SessionState selectedCamera) {
    instance.camera = selectedCamera;
  }
}
