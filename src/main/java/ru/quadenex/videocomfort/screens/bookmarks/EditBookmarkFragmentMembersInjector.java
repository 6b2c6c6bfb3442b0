/*
 * Static helpers that each write one dependency straight into a field of an EditBookmarkFragment.
 * None of them checks for null, and each one overwrites whatever the field already held.
 */
package ru.quadenex.videocomfort.screens.bookmarks;

import dagger.MembersInjector;
import ru.quadenex.videocomfort.image.ImageLoader;
import ru.quadenex.videocomfort.model.SessionState;

import unnamed.CameraRepository;

public abstract class EditBookmarkFragmentMembersInjector implements MembersInjector<EditBookmarkFragment> {
  public static void injectCameraStorage(EditBookmarkFragment instance,
      SessionState cameraStorage) {
    instance.cameraStorage = cameraStorage;
  }

  public static void injectImageLoader(EditBookmarkFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Stores the given CameraRepository in the fragment's screenshotProvider field.
   */
  public static void injectNavigator(EditBookmarkFragment instance,
      CameraRepository cameraRepository) {
    instance.screenshotProvider = cameraRepository;
  }
}
