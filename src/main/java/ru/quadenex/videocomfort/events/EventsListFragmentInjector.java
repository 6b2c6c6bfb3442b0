/*
 * Static setters that fill the injected fields of an EventsListFragment, each assigning its
 * argument directly. Two different UsercamerasApi types arrive here. The one from
 * io.swagger.server.api goes to usercamerasApi, and the one from io.swagger.server.rxapi goes to
 * usercamerasRxApi.
 */
package ru.quadenex.videocomfort.events;

import com.google.gson.Gson;

import dagger.MembersInjector;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor;
import ru.quadenex.videocomfort.model.SessionState;

public abstract class EventsListFragmentInjector implements MembersInjector<EventsListFragment> {
    public static void injectApi(EventsListFragment instance, UsercamerasApi api) {
        instance.usercamerasApi = api;
    }

    public static void injectRxApi(EventsListFragment instance, io.swagger.server.rxapi.UsercamerasApi api) {
        instance.usercamerasRxApi = api;
    }

    /**
     * The session is stored in the field named cameraStore.
     */
    public static void injectSession(EventsListFragment instance, SessionState session) {
        instance.cameraStore = session;
    }

    public static void injectRepository(EventsListFragment instance, UserCamerasApiRepository repository) {
        instance.userCamerasRepository = repository;
    }

    public static void injectGson(EventsListFragment instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectInteractor(EventsListFragment instance, CameraInteractor interactor) {
        instance.cameraInteractor = interactor;
    }
}
