/*
 * Static Dagger member-injection helper that writes the supplied SelectedCamera into the
 * fragment's cameraSelection field, without any null check.
 */
package ru.quadenex.videocomfort.camerasettings;

import dagger.MembersInjector;

import ru.quadenex.videocomfort.model.SelectedCamera;

public abstract class CameraSuccessfullyDeletedFragmentInjector implements MembersInjector<CameraSuccessfullyDeletedFragment> {
  public static void injectModel(CameraSuccessfullyDeletedFragment instance, SelectedCamera model) {
    instance.cameraSelection = model;
  }
}
