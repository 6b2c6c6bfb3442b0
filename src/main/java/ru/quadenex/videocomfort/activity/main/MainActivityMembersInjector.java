/*
 * Fills each @Inject field of MainActivity from its own Provider. The constructor stores one
 * provider per field. injectMembers asks every provider for a value on each call and assigns it
 * through the matching static setter, so the binding's scope decides whether repeated injections
 * share an instance. The setters write MainActivity's package-private fields directly, which
 * requires this class to sit in the same package.
 */
package ru.quadenex.videocomfort.activity.main;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.swagger.server.api.UserApi;

import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.cache.EventCacheRegistry;
import ru.quadenex.videocomfort.network.cache.FragmentCacheRegistry;
import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver;
import ru.quadenex.videocomfort.utility.ConnectivityChecker;

import unnamed.AppRatingStore;
import unnamed.AuthChecker;
import unnamed.AuthStore2;
import unnamed.CameraListener;
import unnamed.RequestSubjectInterceptor;
import unnamed.SyncScheduler;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  /**
   * One provider per injected field of MainActivity. Each field here maps to the MainActivity
   * field of the same name without the Provider suffix.
   */
  private final Provider<UserApi> userApiProvider;
  private final Provider<SessionState> deviceStoreProvider;
  private final Provider<EventCacheRegistry> settingsCacheProvider;
  private final Provider<FragmentCacheRegistry> profileCacheProvider;
  private final Provider<AuthStore2> authStoreProvider;
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;
  private final Provider<AppRatingStore> inviteStoreProvider;
  private final Provider<SyncScheduler> syncSchedulerProvider;
  private final Provider<RequestSubjectInterceptor> pushManagerProvider;
  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;
  private final Provider<CameraBroadcastReceiver> cameraReceiverProvider;
  private final Provider<CameraListener> sessionTrackerProvider;
  private final Provider<AuthChecker> authCheckerProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs. The parameters follow
   * the same field order as the assignments below.
   */
  public MainActivityMembersInjector(Provider<UserApi> userApiProvider, Provider<SessionState> deviceStoreProvider, Provider<EventCacheRegistry> settingsCacheProvider, Provider<FragmentCacheRegistry> profileCacheProvider, Provider<AuthStore2> authStoreProvider, Provider<ConnectivityChecker> connectivityCheckerProvider, Provider<AppRatingStore> inviteStoreProvider, Provider<SyncScheduler> syncSchedulerProvider, Provider<RequestSubjectInterceptor> pushManagerProvider, Provider<LocalBroadcastManager> localBroadcastManagerProvider, Provider<CameraBroadcastReceiver> cameraReceiverProvider, Provider<CameraListener> sessionTrackerProvider, Provider<AuthChecker> authCheckerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.userApiProvider = userApiProvider;
    this.deviceStoreProvider = deviceStoreProvider;
    this.settingsCacheProvider = settingsCacheProvider;
    this.profileCacheProvider = profileCacheProvider;
    this.authStoreProvider = authStoreProvider;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.inviteStoreProvider = inviteStoreProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.cameraReceiverProvider = cameraReceiverProvider;
    this.sessionTrackerProvider = sessionTrackerProvider;
    this.authCheckerProvider = authCheckerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Resolves all fourteen providers and assigns every field in one pass. MainActivity's onCreate
   * reads several of these fields right after super.onCreate, so this must finish before that
   * point.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectUserApi(instance, userApiProvider.get());
    injectDeviceStore(instance, deviceStoreProvider.get());
    injectSettingsCache(instance, settingsCacheProvider.get());
    injectProfileCache(instance, profileCacheProvider.get());
    injectAuthStore(instance, authStoreProvider.get());
    injectConnectivityChecker(instance, connectivityCheckerProvider.get());
    injectInviteStore(instance, inviteStoreProvider.get());
    injectSyncScheduler(instance, syncSchedulerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectCameraReceiver(instance, cameraReceiverProvider.get());
    injectSessionTracker(instance, sessionTrackerProvider.get());
    injectAuthChecker(instance, authCheckerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }


  /**
   * Each static setter assigns a single field without resolving any other provider. This allows
   * one dependency to be set directly on an instance, for example with a hand-made value.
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

  public static void injectAuthStore(MainActivity instance, AuthStore2 authStore) {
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

  /**
   * Plain field assignment; the receiver fields set next are later registered through this manager
   * in onResume.
   */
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

  /**
   * This factory is what onCreate hands to ViewModelProviders to obtain MainViewModel, so it must
   * be set before that lookup.
   */
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
