/*
 * Dagger members injector for MotionDetectionFragment. injectMembers pulls one value from each
 * provider and writes it into the fragment's package-private viewModelFactory5 and imageLoader
 * fields. The fragment needs both before onViewCreated, where it gets the view model and later
 * loads screenshots.
 */
package ru.quadenex.videocomfort.screens.settings.motion.detection;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.quadenex.videocomfort.di.ViewModelFactory;
import ru.quadenex.videocomfort.image.ImageLoader;

public final class MotionDetectionFragment_MembersInjector implements MembersInjector<MotionDetectionFragment> {
  private final Provider<ViewModelFactory> viewModelFactory5Provider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public MotionDetectionFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactory5Provider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactory5Provider = viewModelFactory5Provider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(MotionDetectionFragment instance) {
    injectViewModelFactory(instance, viewModelFactory5Provider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectViewModelFactory(MotionDetectionFragment instance,
      ViewModelFactory viewModelFactory) {
    // Direct field assignment works because the field is package-private and this class is in the
    // same package.
    instance.viewModelFactory5 = viewModelFactory;
  }

  public static void injectImageLoader(MotionDetectionFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
