/*
 * Dagger members injector for LineCrossingFragment. injectMembers pulls one value from each
 * provider and writes it into the fragment's package-private viewModelFactory4 and imageLoader
 * fields. Injection must happen before onViewCreated, which uses the factory to get the view
 * model.
 */
package ru.quadenex.videocomfort.screens.settings.line.crossing;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.quadenex.videocomfort.di.ViewModelFactory;
import ru.quadenex.videocomfort.image.ImageLoader;

public final class LineCrossingFragment_MembersInjector implements MembersInjector<LineCrossingFragment> {
  private final Provider<ViewModelFactory> viewModelFactory4Provider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public LineCrossingFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactory4Provider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactory4Provider = viewModelFactory4Provider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(LineCrossingFragment instance) {
    injectViewModelFactory(instance, viewModelFactory4Provider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectViewModelFactory(LineCrossingFragment instance,
      ViewModelFactory viewModelFactory) {
    // Direct field assignment works because the field is package-private and this class is in the
    // same package.
    instance.viewModelFactory4 = viewModelFactory;
  }

  public static void injectImageLoader(LineCrossingFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
