package ru.quadenex.videocomfort.activity.main;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.MembersInjector;

import io.swagger.server.api.UserApi;

import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.cache.EventCacheRegistry;
import ru.quadenex.videocomfort.network.cache.FragmentCacheRegistry;
import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver;
import ru.quadenex.videocomfort.utility.ConnectivityChecker;

import unnamed.AppRatingStore;
import unnamed.AuthChecker;
import unnamed.AuthStore;
import unnamed.CameraListener;
import unnamed.RequestSubjectInterceptor;
import unnamed.SyncScheduler;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {

  /**
   * No null checks are made. The argument is stored exactly as passed, replacing any earlier
   * value.
   */
  public static void injectUserApi(MainActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectDeviceStore(MainActivity instance, SessionState deviceStore) {
    instance.deviceStore = deviceStore;
  }

  public static void injectSettingsCache(MainActivity instance, EventCacheRegistry settingsCache) {
    instance.settingsCache = settingsCache;
  }

  public static void injectProfileCache(MainActivity instance, FragmentCacheRegistry profileCache) {
    instance.profileCache = profileCache;
  }

  public static void injectAuthStore(MainActivity instance, AuthStore authStore) {
    instance.authStore = authStore;
  }

  public static void injectConnectivityChecker(MainActivity instance, ConnectivityChecker connectivityChecker) {
    instance.connectivityChecker = connectivityChecker;
  }

  public static void injectInviteStore(MainActivity instance, AppRatingStore inviteStore) {
    instance.inviteStore = inviteStore;
  }

  public static void injectSyncScheduler(MainActivity instance, SyncScheduler syncScheduler) {
    instance.syncScheduler = syncScheduler;
  }

  public static void injectPushManager(MainActivity instance, RequestSubjectInterceptor pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectLocalBroadcastManager(MainActivity instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectCameraReceiver(MainActivity instance,
      CameraBroadcastReceiver cameraReceiver) {
    instance.cameraReceiver = cameraReceiver;
  }

  public static void injectSessionTracker(MainActivity instance, CameraListener sessionTracker) {
    instance.sessionTracker = sessionTracker;
  }

  public static void injectAuthChecker(MainActivity instance, AuthChecker authChecker) {
    instance.authChecker = authChecker;
  }

  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
