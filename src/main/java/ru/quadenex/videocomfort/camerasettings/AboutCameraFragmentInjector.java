/*
 * Static Dagger member-injection helper that writes the supplied SessionState into the fragment's
 * cameraModel field, without any null check.
 */
package ru.quadenex.videocomfort.camerasettings;

import dagger.MembersInjector;

import ru.quadenex.videocomfort.model.SessionState;

public abstract class AboutCameraFragmentInjector implements MembersInjector<AboutCameraFragment> {
  public static void injectSelectedCamera(AboutCameraFragment instance, SessionState selectedCamera) {
    instance.cameraModel = selectedCamera;
  }
}
