/*
 * Assigns each of the fragment's four dependencies straight to one of its fields, one static
 * method per field. Nothing is checked, and no call depends on another.
 */
package ru.quadenex.videocomfort.mycameras;

import dagger.MembersInjector;

import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor;
import ru.quadenex.videocomfort.image.ImageLoader;
import ru.quadenex.videocomfort.model.SessionState;

import unnamed.CameraRepository;

/**
 * These static setters write the fragment's fields directly, so those fields must stay
 * non-private.
 */
public abstract class CreateClipFragment_MembersInjector implements MembersInjector<CreateClipFragment> {
  public static void injectCache(CreateClipFragment instance, SessionState cache) {
    instance.cache = cache;
  }

  public static void injectTimelineImageProvider(CreateClipFragment instance, CameraRepository router) {
    // The CameraRepository passed as router is stored in the field timelineImageProvider.
    instance.timelineImageProvider = router;
  }

  public static void injectImageLoader(CreateClipFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectCameraInteractor(CreateClipFragment instance,
      CameraInteractor cameraInteractor) {
    instance.cameraInteractor = cameraInteractor;
  }
}
