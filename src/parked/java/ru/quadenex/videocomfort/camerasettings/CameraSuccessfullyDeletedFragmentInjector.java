package ru.quadenex.videocomfort.camerasettings;

import dagger.b;

import ru.quadenex.videocomfort.model.SelectedCamera;

/**
 * Writes the field directly, so it must stay visible from this package.
 */
public final class CameraSuccessfullyDeletedFragmentInjector implements b<CameraSuccessfullyDeletedFragment> {
  public static void injectModel(CameraSuccessfullyDeletedFragment instance, SelectedCamera model) {
    instance.cameraSelection = model;
  }
}
