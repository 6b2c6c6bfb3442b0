package ru.quadenex.videocomfort.mycameras;

import dagger.b;

import ru.quadenex.videocomfort.image.ImageLoader;

import unnamed.CameraRepository;

/**
 * Writes fields directly, so they must stay non-private. injectRouter stores the router in
 * viewModelFactory3.
 */
public final class MyCamerasFragment_MembersInjector implements b<MyCamerasFragment> {
  public static void injectRouter(MyCamerasFragment instance, CameraRepository router) {
    instance.viewModelFactory3 = router;
  }

  public static void injectImageLoader(MyCamerasFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
