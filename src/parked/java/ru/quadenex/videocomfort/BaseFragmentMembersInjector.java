package ru.quadenex.videocomfort;

import androidx.lifecycle.ViewModelProvider;

import dagger.b;

import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver;

/**
 * Stores injected values directly in BaseFragment's fields; those fields must stay visible to this
 * package.
 */
public final class BaseFragmentMembersInjector implements b<BaseFragment> {
  public static void injectViewModelFactory(BaseFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCameraReceiver(BaseFragment instance,
      CameraBroadcastReceiver cameraReceiver) {
    instance.cameraReceiver = cameraReceiver;
  }
}
