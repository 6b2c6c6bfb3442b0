/*
 * Static setters that fill the injected fields of an EventsFragment one at a time. Each writes its
 * argument straight into the matching package-visible field with no checks. This covers the API
 * client, the session, the event cache registry, the camera repository, the image loader and the
 * view model factory.
 */
package ru.quadenex.videocomfort.events;

import dagger.MembersInjector;

import io.swagger.server.api.UsercamerasApi;

import ru.quadenex.videocomfort.di.ViewModelFactory;
import ru.quadenex.videocomfort.image.ImageLoader;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.cache.EventCacheRegistry;

import unnamed.CameraRepository;

public abstract class EventsFragmentInjector implements MembersInjector<EventsFragment> {
    public static void injectApi(EventsFragment instance, UsercamerasApi api) {
        instance.usercamerasApi = api;
    }

    /**
     * The view model factory is stored here, despite the method being named for a component.
     */
    public static void injectComponent(EventsFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectSession(EventsFragment instance, SessionState session) {
        instance.sessionState = session;
    }

    public static void injectCache(EventsFragment instance, EventCacheRegistry cache) {
        instance.eventCacheRegistry = cache;
    }

    public static void injectHelper(EventsFragment instance, CameraRepository helper) {
        instance.cameraRepository = helper;
    }

    public static void injectImageLoader(EventsFragment instance, ImageLoader loader) {
        instance.imageLoader = loader;
    }
}
