/*
 * Static injection helpers for VideoFragment, one per dependency, each writing the given object
 * straight into one field of the instance. Several parameter names differ from the field they
 * fill, so the assigned field, not the parameter name, shows where a value lands. The helpers have
 * no order between them and do no checks, so whatever is passed, including null, is stored as is.
 */
package ru.quadenex.videocomfort.screens.video;

import dagger.MembersInjector;

import io.swagger.server.api.UserApi;
import io.swagger.server.api.UsercamerasApi;

import ru.quadenex.core.extensions.CastHelper;
import ru.quadenex.videocomfort.di.ViewModelFactory;
import ru.quadenex.videocomfort.featureToggle.FeatureToggleRepository;
import ru.quadenex.videocomfort.image.ImageLoader;
import ru.quadenex.videocomfort.model.SelectedCamera;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.cache.EventCacheRegistry;
import ru.quadenex.videocomfort.network.cache.FragmentCacheRegistry;
import ru.quadenex.videocomfort.utility.LowTrafficModeHandler;

import unnamed.CameraRepository;
import unnamed.EventRepository;
import unnamed.FragmentsSource;

public abstract class VideoFragmentMembersInjector implements MembersInjector<VideoFragment> {
  public static void injectUsercamerasApi(VideoFragment instance, UsercamerasApi usercamerasApi) {
    instance.usercamerasApi = usercamerasApi;
  }

  public static void injectUserApi(VideoFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectCameraModel(VideoFragment instance, SessionState cameraModel) {
    // cameraModel fills sessionState here.
    instance.sessionState = cameraModel;
  }

  /**
   * cacheStore fills fragmentCacheRegistry, while injectCacheManager fills eventCacheRegistry; the
   * two registries are different types.
   */
  public static void injectCacheStore(VideoFragment instance, FragmentCacheRegistry cacheStore) {
    instance.fragmentCacheRegistry = cacheStore;
  }

  public static void injectCacheManager(VideoFragment instance, EventCacheRegistry cacheManager) {
    instance.eventCacheRegistry = cacheManager;
  }

  public static void injectPreferencesStore(
      VideoFragment instance, LowTrafficModeHandler preferencesStore) {
    // The LowTrafficModeHandler arrives under the parameter name preferencesStore.
    instance.lowTrafficModeHandler = preferencesStore;
  }

  public static void injectModelProvider(VideoFragment instance, SelectedCamera modelProvider) {
    instance.selectedCamera = modelProvider;
  }

  public static void injectAppComponent(VideoFragment instance, ViewModelFactory appComponent) {
    // The ViewModelFactory arrives under the parameter name appComponent.
    instance.viewModelFactory = appComponent;
  }

  public static void injectFeatureToggles(
      VideoFragment instance, FeatureToggleRepository featureToggles) {
    instance.featureToggleRepository = featureToggles;
  }

  public static void injectCastHelper(VideoFragment instance, CastHelper castHelper) {
    instance.castHelper = castHelper;
  }

  public static void injectTimeSource(VideoFragment instance, EventRepository timeSource) {
    // timeSource fills eventRepository, and in the next helper liveStreamer fills fragmentsSource.
    instance.eventRepository = timeSource;
  }

  public static void injectLiveStreamer(VideoFragment instance, FragmentsSource liveStreamer) {
    instance.fragmentsSource = liveStreamer;
  }

  public static void injectEventsProvider(
      VideoFragment instance, CameraRepository eventsProvider) {
    instance.cameraRepository = eventsProvider;
  }

  public static void injectImageLoader(VideoFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
