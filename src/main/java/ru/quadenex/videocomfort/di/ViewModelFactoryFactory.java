/*
 * Dagger factory that builds a new ViewModelFactory on each get, passing it the provider map
 * fetched from providersProvider at that moment; newInstance is a static alternative to the
 * constructor.
 */
package ru.quadenex.videocomfort.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryFactory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

  public ViewModelFactoryFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  public static ViewModelFactoryFactory newInstance(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    return new ViewModelFactoryFactory(providersProvider);
  }

  @Override
  public ViewModelFactory get() {
    // A fresh instance and a fresh map lookup on every call.
    return new ViewModelFactory(providersProvider.get());
  }
}
