/*
 * Dagger members injector for BaseFragment that fills the view-model factory and camera receiver
 * from their providers; the static setters write the package-visible fields directly and can set
 * one field alone.
 */
package ru.quadenex.videocomfort;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<CameraBroadcastReceiver> cameraReceiverProvider;

  public BaseFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<CameraBroadcastReceiver> cameraReceiverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cameraReceiverProvider = cameraReceiverProvider;
  }

  /**
   * Each provider is asked once per injection; onViewCreated and onDestroyView call
   * cameraReceiver, so it must be set before either runs.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCameraReceiver(instance, cameraReceiverProvider.get());
  }

  public static void injectViewModelFactory(BaseFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCameraReceiver(BaseFragment instance,
      CameraBroadcastReceiver cameraReceiver) {
    instance.cameraReceiver = cameraReceiver;
  }
}
