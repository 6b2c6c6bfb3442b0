/*
 * Writes the fragment's two dependencies straight into its fields: a CameraRepository into
 * viewModelFactory3 and an ImageLoader into imageLoader. No values are checked, and neither call
 * depends on the other.
 */
package ru.quadenex.videocomfort.mycameras;

import dagger.MembersInjector;

import ru.quadenex.videocomfort.image.ImageLoader;

import unnamed.CameraRepository;

public abstract class MyCamerasFragment_MembersInjector implements MembersInjector<MyCamerasFragment> {
  public static void injectRouter(MyCamerasFragment instance, CameraRepository router) {
    instance.viewModelFactory3 = router;
  }

  public static void injectImageLoader(MyCamerasFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
